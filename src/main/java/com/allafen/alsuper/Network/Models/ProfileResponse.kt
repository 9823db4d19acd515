/*
 * Response body holding DataProfileObjects under data, null until set.
 */
package com.allafen.alsuper.Network.Models

class ProfileResponse {
    var data: DataProfileObjects? = null
}
