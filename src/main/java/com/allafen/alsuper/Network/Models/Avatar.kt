/*
 * Pairs a nullable avatar id with a nullable integer image value.
 */
package com.allafen.alsuper.Network.Models

class Avatar (
    var idAvatar: String?,
    var imageAvatar: Int?
)
