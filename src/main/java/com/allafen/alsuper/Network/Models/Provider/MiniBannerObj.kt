/*
 * Holds one mini banner's carousel id, title and route, read from snake_case keys.
 */
package com.allafen.alsuper.Network.Models.Provider

import com.google.gson.annotations.SerializedName

class MiniBannerObj {

    @SerializedName("carousel_id")
    var carouselId: String? = null

    @SerializedName("carousel_title")
    var carouselTitle: String? = null

    var route: String? = null

}
