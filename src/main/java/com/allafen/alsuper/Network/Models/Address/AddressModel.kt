/*
 * Carries one address that Gson maps to and from JSON, with its location kept as a plain list of
 * doubles under coordinates. An instance comes either from the empty constructor, which Gson can
 * fill, or from the full constructor, which copies every field in. The helper methods read index 0
 * of coordinates as latitude and index 1 as longitude, and fall back to 0.0 when the list is
 * empty. getFullAddres joins detail and number into one display string.
 */
package com.allafen.alsuper.Network.Models.Address

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

class AddressModel {
    @SerializedName("coordinates")
    var coordinates : ArrayList<Double> = arrayListOf()
    @SerializedName("id")
    var id: Int? = null
    @SerializedName("detail")
    var detail: String? = null
    @SerializedName("detail2")
    var detail2: String? = null
    @SerializedName("number")
    var number: String? = null
    @SerializedName("interior")
    var interior: String? = null
    @SerializedName("city")
    var city: String? = null
    @SerializedName("state")
    var state: String? = null
    @SerializedName("zipcode")
    var zipcode: String? = null
    @SerializedName("suburb")
    var suburb: String? = null
    @SerializedName("tag")
    var tag: String? = null
    @SerializedName("default")
    var default: Boolean = false
    @SerializedName("receiver")
    var receiver: String?  = null
    @SerializedName("cellphone")
    var cellphone: String?  = null
    @SerializedName("cellphone2")
    var cellphone2: String?  = null
    @SerializedName("save")
    var save: Boolean = false

    constructor(id: Int?,
                detail: String?,
                detail2: String?,
                number: String?,
                interior: String?,
                city: String?,
                state: String?,
                zipcode: String?,
                suburb: String?,
                tag: String?,
                default: Boolean,
                receiver: String?,
                cellphone: String?,
                cellphone2: String?,
                save: Boolean,
                coordinates:  ArrayList<Double>) {
        this.id = id
        this.detail = detail
        this.detail2 = detail2
        this.number = number
        this.interior = interior
        this.city = city
        this.state = state
        this.zipcode = zipcode
        this.suburb = suburb
        this.tag = tag
        this.default = default
        this.receiver = receiver
        this.cellphone = cellphone
        this.cellphone2 = cellphone2
        this.save = save
        this.coordinates = coordinates
    }

    /**
     * The empty constructor keeps the declared defaults: an empty coordinates list, null strings
     * and both flags false.
     */
    constructor() { }

    /**
     * Joins detail and number with a hash, so detail "Juarez" and number "12" give "Juarez #12".
     */
    fun getFullAddres(): String{
        return "$detail #$number"
    }
    fun getLatitute(): Double{
        // An empty coordinates list gives 0.0. Otherwise index 0 is taken as latitude.
        return if (coordinates.size>0) coordinates[0] else 0.0
    }
    fun getLongitude(): Double{
        // Index 1 is taken as longitude, behind the same non-empty check used for latitude.
        return if (coordinates.size>0) coordinates[1] else 0.0
    }
    /**
     * Repeats the index 0 and 1 reads to build a Maps LatLng, so an empty list yields LatLng(0.0,
     * 0.0).
     */
    fun getCoordinatesLatLng(): LatLng{
        val latitude = if (coordinates.size>0) coordinates[0] else 0.0
        val longitude = if (coordinates.size>0) coordinates[1] else 0.0
        return LatLng(latitude, longitude)
    }
}
