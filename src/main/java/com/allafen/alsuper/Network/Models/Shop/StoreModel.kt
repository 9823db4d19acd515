/*
 * Mutable store record that Gson fills by JSON key and that code can also build field by field
 * through the long constructor. Every String defaults to empty, numbers default to zero and flags
 * to false, so a missing key leaves a usable value rather than null. Only workingHours stays
 * nullable, and because it is a val, only Gson sets it.
 */
package com.allafen.alsuper.Network.Models.Shop

import com.google.gson.annotations.SerializedName

class StoreModel {

    @SerializedName("name")
    var name: String = ""

    @SerializedName("geozone")
    var geozone: String = ""

    @SerializedName("city")
    var city: String = ""

    @SerializedName("address")
    var address: String = ""

    @SerializedName("phone")
    var phone: String = ""

    @SerializedName("email")
    var email: String = ""

    /**
     * The no-arg constructor lets Gson create the object with the property defaults in place
     * before it fills the keys present in the JSON.
     */
    constructor() {}
    /**
     * Copies each argument into the property of the same name; workingHours is not a parameter, so
     * it stays null on this path.
     */
    constructor(
        id: Int,
        name: String,
        geozone: String,
        city: String,
        address: String,
        phone: String,
        email: String,
        acceptPickup: Boolean,
        storeType: String,
        isDefault: Boolean,
        delivery: Boolean,
        distance: String,
        distaceOrdering: Float
    ) {
        this.id = id
        this.name = name
        this.geozone = geozone
        this.city = city
        this.address = address
        this.phone = phone
        this.email = email
        this.acceptPickup = acceptPickup
        this.storeType = storeType
        this.isDefault = isDefault
        this.delivery = delivery
        this.distance = distance
        this.distaceOrdering = distaceOrdering
    }


    /**
     * JSON branch_id fills id, the same key that Store reads as branchID, but here it is an Int
     * that defaults to 0.
     */
    @SerializedName("branch_id")
    var id: Int = 0

    @SerializedName("accept_pickup")
    var acceptPickup: Boolean = false

    @SerializedName("store_type")
    var storeType: String = ""

    /**
     * distance has no SerializedName, so Gson reads it from the key distance, and it is kept as a
     * String.
     */
    var distance: String = ""

    @SerializedName("isDefault")
    var isDefault: Boolean = false

    @SerializedName("delivery")
    var delivery: Boolean = false

    @SerializedName("working_hours")
    val workingHours: WorkingHours? = null

    /**
     * distaceOrdering has no annotation either, so it is read from a key with exactly this
     * spelling and is a Float, unlike the String distance.
     */
    var distaceOrdering: Float = 0f
}
