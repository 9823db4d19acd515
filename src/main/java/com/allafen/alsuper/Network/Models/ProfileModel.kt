/*
 * One profile entry that pairs a field name with its value, both empty by default.
 */
package com.allafen.alsuper.Network.Models

import com.google.gson.annotations.SerializedName

class ProfileModel {
    @SerializedName("field")
    var field: String = ""

    @SerializedName("value")
    var value: String = ""
}
