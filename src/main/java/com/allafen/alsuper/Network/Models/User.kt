/*
 * Holds a user's session token, location and account details; the annotated fields map to JSON
 * keys with the same names, while session and the location fields carry no annotation.
 */
package com.allafen.alsuper.Network.Models

import android.location.Location
import com.google.gson.annotations.SerializedName

class User{
    var session:String?= null

    /**
     * Coordinates are stored as strings apart from lastLocationUser, and nothing in this class
     * keeps them in step.
     */
    var latitudUser = ""
    var longitudUser = ""
    var lastLocationUser: Location = Location("")
    @SerializedName("names")
    var names: String = ""
    @SerializedName("lastnames")
    var lastnames: String = ""
    @SerializedName("cellphone")
    var cellphone: String = ""
    @SerializedName("email")
    var email: String = ""
    @SerializedName("password")
    var password: String = ""
    @SerializedName("type")
    var type: String =""
}
