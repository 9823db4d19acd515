/*
 * Carries a refresh token under the JSON key refresh_token, null by default.
 */
package com.allafen.alsuper.Network.Models

import com.google.gson.annotations.SerializedName

class RefreshTokenModel {
    @SerializedName("refresh_token")
    var refreshToken: String? = null
}
