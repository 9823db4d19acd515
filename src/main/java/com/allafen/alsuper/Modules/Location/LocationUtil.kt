package com.allafen.alsuper.Modules.Location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings

/**
 * Checks that the device's location (GPS) is on. When it is off, the system's location settings
 * open for result with GPS_REQUEST (101), the request code the screens check in
 * onActivityResult.
 */
class LocationUtil(private val activity: Activity) {

    companion object {
        const val GPS_REQUEST = 101
    }

    interface OnLocationOnListener {
        fun locationStatus(isLocationOn: Boolean)
    }

    /**
     * Reports right away whether location is on; when it is not, the user is also sent to the
     * settings screen to turn it on.
     */
    fun turnGPSOn(listener: OnLocationOnListener?) {
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val isLocationOn = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true ||
                locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true
        if (!isLocationOn) {
            activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), GPS_REQUEST)
        }
        listener?.locationStatus(isLocationOn)
    }
}
