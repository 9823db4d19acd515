/*
 * Page status flag, false by default, with a banner_url that defaults to empty.
 */
package com.allafen.alsuper.Network.Models

class PageStatusObj {
    val status: Boolean = false
    val banner_url: String = ""
}
