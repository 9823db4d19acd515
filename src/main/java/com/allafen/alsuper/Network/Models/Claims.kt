/*
 * Maps JSON keys to mutable profile strings, each empty until set.
 */
package com.allafen.alsuper.Network.Models

import com.google.gson.annotations.SerializedName

class Claims{
    /**
     * The JSON key date_birth differs from the Kotlin name, so this annotation is needed to fill
     * dateBirth.
     */
    @SerializedName("date_birth")
    var dateBirth: String = ""

    @SerializedName("gender")
    var gender: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("lastname")
    var lastname: String = ""

    @SerializedName("avatar")
    var avatar: String = ""
}
