/*
 * Exposes the device location as LiveData. On becoming active it posts the last known fix, then
 * subscribes to fused-provider updates at high accuracy. On becoming inactive it removes the same
 * callback. Because the looper argument is null, updates arrive on the looper of the thread that
 * calls onActive.
 */
package com.allafen.alsuper.Modules.Location.LiveData

import android.content.Context
import android.location.Location

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

class LocationLiveData(context: Context) : MutableLiveData<Location>() {

    private var fusedLocationProviderClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    /**
     * A null result is ignored. Every fix in a batch is set in order, so the last one becomes the
     * current value.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            locationResult ?: return
            for (location: Location in locationResult.locations) {
                setLocationData(location)
            }
        }
    }

    private fun setLocationData(location: Location) {
        value = location
    }

    override fun onInactive() {
        super.onInactive()
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
    }

    override fun onActive() {
        super.onActive()
        // The last known location can be null when there is no fix yet; that case is skipped.
        fusedLocationProviderClient.lastLocation.addOnSuccessListener { location ->
            location?.also {
                setLocationData(it)
            }
        }
        startLocationUpdates()
    }

    private fun startLocationUpdates() {
        fusedLocationProviderClient.requestLocationUpdates(locationRequest,
            locationCallback,
            null)
    }

    companion object {
        /**
         * This request is shared by every instance.
         */
        val locationRequest: LocationRequest = LocationRequest.create().apply {
            interval = INTERVAL
            fastestInterval = FASTEST_INTERVAL
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }
}
