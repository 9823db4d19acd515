/*
 * Holds the account details sent for a user, each field mapped by annotation to a JSON key and
 * defaulting to a non-null string.
 */
package com.allafen.alsuper.Network.Models

import com.google.gson.annotations.SerializedName

class Users {

    @SerializedName("name")
    var name: String = ""
    @SerializedName("lastname")
    var lastname: String = ""
    @SerializedName("email")
    var email: String = ""
    @SerializedName("cellphone")
    var cellphone: String = ""
    @SerializedName("password")
    var password: String = ""
    @SerializedName("type")
    var type: String = ""
    @SerializedName("gender")
    var gender:String=""
    /**
     * The only property whose JSON key differs from its name: dateBirth is written and read as
     * date_birth.
     */
    @SerializedName("date_birth")
    var dateBirth: String=""

}
