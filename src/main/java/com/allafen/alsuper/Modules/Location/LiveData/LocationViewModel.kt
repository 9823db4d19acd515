/*
 * Holds one LocationLiveData built from the application context. Observers attach to the read-only
 * getLocationData, so updates run only while something observes it.
 */
package com.allafen.alsuper.Modules.Location.LiveData

import android.app.Application
import android.location.Location

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

class LocationViewModel(application: Application) : AndroidViewModel(application) {

    private val locationData =
        LocationLiveData(
            application)

    val getLocationData: LiveData<Location>
        get() = locationData
}
