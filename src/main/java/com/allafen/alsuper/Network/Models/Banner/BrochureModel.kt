/*
 * Describes a brochure by id, document, image, status and title. The setters are private, so
 * callers only read these values, which Gson fills from JSON and leaves null when a key is
 * missing.
 */
package com.allafen.alsuper.Network.Models.Banner

import com.google.gson.annotations.SerializedName

class  BrochureModel {
    @SerializedName("brochure_id")
    var brochureId: Int? = null
        private set

    @SerializedName("document")
    var document: String? = null
        private set

    @SerializedName("image")
    var image: String? = null
        private set

    @SerializedName("status")
    var status: Boolean? = null
        private set

    @SerializedName("title")
    var title: String? = null
        private set
}
