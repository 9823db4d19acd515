/*
 * Holds one legal text entry; the init block copies the constructor arguments into mutable
 * properties.
 */
package com.allafen.alsuper.Network.Models.Legal

class Legal(id: Int, title: String, content: String) {
    var id = 0
    var title: String = ""
    var content: String = ""

    init {
        this.id = id
        this.title = title
        this.content = content
    }
}
