package com.allafen.alsuper.Network.Models.Chat

/**
 * Body of POST twilio/create-call: the order whose shopper or picker is called, and which of the
 * two (type).
 */
class CallModel() {
    var order_id: Int? = null
    var type: String? = null
}
