// Stand-in for the fused location provider (com.google.android.gms.location), whose real client
// needs Google Play services on the device. Written from the app's calls:
// LocationServices.getFusedLocationProviderClient(context), client.lastLocation
// .addOnSuccessListener { }, requestLocationUpdates(LocationRequest.create().apply { interval;
// fastestInterval; priority = PRIORITY_HIGH_ACCURACY }, object : LocationCallback() {
// onLocationResult(LocationResult?) -> locations }, null), removeLocationUpdates(callback).
package com.google.android.gms.location

import android.location.Location
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Answers with the device location set through [setDeviceLocation] (none until then), and sends
 * each new one to the callbacks registered for updates.
 */
class FusedLocationProviderClient internal constructor() {

    val lastLocation: Task<Location> get() = Tasks.forResult<Location>(current?.let { Location(it) })

    /** Callbacks run on [looper], or on the main thread when it is null. */
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void> {
        val handler = Handler(looper ?: Looper.getMainLooper())
        subscribers.removeAll { it.first === callback }
        subscribers.add(callback to handler)
        current?.let { location -> handler.post { callback.onLocationResult(LocationResult(listOf(Location(location)))) } }
        return Tasks.forResult(null)
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        subscribers.removeAll { it.first === callback }
        return Tasks.forResult(null)
    }

    companion object {
        @Volatile
        private var current: Location? = null
        private val subscribers = CopyOnWriteArrayList<Pair<LocationCallback, Handler>>()

        /** Sets where the device is (null: unknown) and tells the callbacks listening. */
        @JvmStatic
        fun setDeviceLocation(location: Location?) {
            current = location?.let { Location(it) }
            if (location == null) return
            subscribers.forEach { (callback, handler) ->
                handler.post { callback.onLocationResult(LocationResult(listOf(Location(location)))) }
            }
        }

        @JvmStatic
        fun setDeviceLocation(latitude: Double, longitude: Double) {
            setDeviceLocation(Location("fused").apply {
                this.latitude = latitude
                this.longitude = longitude
                accuracy = 10f
                time = System.currentTimeMillis()
            })
        }
    }
}

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: android.content.Context) = FusedLocationProviderClient()
}

open class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult?) {}
}

class LocationResult internal constructor(val locations: List<Location>) {
    val lastLocation: Location? get() = locations.lastOrNull()
}

class LocationRequest private constructor() {
    var interval: Long = 60 * 60 * 1000L
    var fastestInterval: Long = 10 * 60 * 1000L
    var priority: Int = PRIORITY_BALANCED_POWER_ACCURACY

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102

        @JvmStatic
        fun create() = LocationRequest()
    }
}
