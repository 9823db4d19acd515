/*
 * Picks out stores for pickup or shipping and records on each chosen store how far it is from the
 * device. Both filters build a new list, but they change the store objects they are given in
 * place. They parse each store's geozone text into coordinates and measure with the private
 * getDistance helper.
 */
package com.allafen.alsuper.Modules.Shops

import android.location.Location

import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Network.Models.Shop.StoreModel
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.google.android.gms.maps.model.LatLng

object StoreDistanceUtil : AlSuperConstants {

    /**
     * Only stores with acceptPickup set are measured. Of those, only stores whose distance is
     * below RANGE_KM are kept. Stores that are measured but dropped still have their distance
     * fields overwritten.
     */
    fun filterPickup(deviceLocationInput: LatLng, list: ArrayList<StoreModel>): ArrayList<StoreModel> {

        val filteredList = arrayListOf<StoreModel>()

        for (item in list) {

            if (item.acceptPickup) {
                // The first two comma-separated parts of geozone are parsed as doubles and passed
                // in that order as the store's coordinates.
                val valueSplitted = Methods.strSplit(",", item.geozone)
                val lng = valueSplitted[0].toDouble()
                val lat = valueSplitted[1].toDouble()

                val reply = getDistance(deviceLocationInput.latitude, deviceLocationInput.longitude, lng, lat)
                // The raw float is kept as well as the converted display value.
                item.distaceOrdering = reply
                item.distance = Methods.convertToKm(reply)

                if (reply < RANGE_KM) {
                    filteredList.add(item)
                }
            }
        }

        return filteredList
    }

    /**
     * Unlike filterPickup, this applies no range limit. storeType is compared without regard to
     * case, so "express" matches "EXPRESS".
     */
    fun filterShipping(
        deviceLocationInput: LatLng, list: ArrayList<StoreModel>, typeStore: String
    ): ArrayList<StoreModel> {

        val filteredList = arrayListOf<StoreModel>()

        for (item in list) {

            if (item.storeType.equals(typeStore, true)) {
                if (item.delivery) {
                    val valueSplitted = Methods.strSplit(",", item.geozone)
                    val lng = valueSplitted[0].toDouble()
                    val lat = valueSplitted[1].toDouble()

                    val reply = getDistance(deviceLocationInput.latitude, deviceLocationInput.longitude, lng, lat)
                    item.distaceOrdering = reply
                    item.distance = Methods.convertToKm(reply)

                    filteredList.add(item)
                }
            }
        }

        return filteredList
    }

    /**
     * distanceTo returns metres. The provider strings passed to Location are labels only and do
     * not affect the result.
     */
    private fun getDistance(
        deviceLatitude: Double, deviceLongitude: Double, rLatitude: Double, rLongitude: Double,
    ): Float {
        val location = Location("Android Device Location.")
        location.latitude = deviceLatitude
        location.longitude = deviceLongitude

        val currentLocation = Location("location value.")
        currentLocation.latitude = rLatitude
        currentLocation.longitude = rLongitude

        return location.distanceTo(currentLocation)
    }

}
