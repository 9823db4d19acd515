/*
 * Builds the login request body; Gson serializes each property under the snake_case key in its
 * SerializedName.
 */
package com.allafen.alsuper.Network.Models.Login

import com.google.gson.annotations.SerializedName

class LoginModel(email: String, password: String, firebaseToken: String) {
    /**
     * The constructor does not take the role flags, so both are sent as false unless set
     * afterwards.
     */
    @SerializedName("is_picker")
    var isPicker: Boolean = false

    @SerializedName("is_shopper")
    var isShopper: Boolean = false

    @SerializedName("email")
    var email: String = ""

    @SerializedName("password")
    var password: String = ""

    @SerializedName("firebase_token")
    var firebaseToken: String = ""

    init {
        this.email = email
        this.password = password
        this.firebaseToken = firebaseToken
    }
}
