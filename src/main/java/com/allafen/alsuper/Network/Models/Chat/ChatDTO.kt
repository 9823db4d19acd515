package com.allafen.alsuper.Network.Models.Chat

/**
 * A chat room document of the chatsPrd collection; its id is the order's id.
 */
class ChatDTO() {
    var id: Int? = null
}
