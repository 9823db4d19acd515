package com.allafen.alsuper.Network.Models.Chat

/**
 * A product added to an order in progress, as the chat message listing the new products carries
 * it. No serialized-name overrides, so the stored keys are the property names.
 */
class objListNew() {
    var name: String? = null
    var imageUrl: String? = null
    var quantity: Float? = null
    var unit: String? = null
    var variant: String? = null
    var weight: String? = null
}
