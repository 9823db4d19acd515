/*
 * Carries a Firebase token that Gson serializes under the key firebase_jwt.
 */
package com.allafen.alsuper.Network.Models.Login

import com.google.gson.annotations.SerializedName

class LoginSocialModel {
    @SerializedName("firebase_jwt")
    var firebaseToken: String = ""
}
