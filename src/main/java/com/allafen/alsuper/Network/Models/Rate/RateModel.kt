/*
 * A rating as a nullable Float, with pre_comment and extra_comment texts.
 */
package com.allafen.alsuper.Network.Models.Rate

import com.google.gson.annotations.SerializedName

class RateModel {

    var rating: Float? = null

    @SerializedName("pre_comment")
    var preComment: String? = null

    @SerializedName("extra_comment")
    var extraComment: String? = null

}
