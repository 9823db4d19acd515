/*
 * Topic and picture pair; init copies the constructor arguments into the mutable properties.
 */
package com.allafen.alsuper.Network.Models.ShoppingList

class ListTopic(
    topic: String,
    picture: String
) {
    var topic = ""
    var picture = ""

    init {
        this.topic = topic
        this.picture = picture
    }
}
