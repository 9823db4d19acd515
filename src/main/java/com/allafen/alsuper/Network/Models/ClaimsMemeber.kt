/*
 * Maps the JSON key membership to one mutable string, empty by default.
 */
package com.allafen.alsuper.Network.Models

import com.google.gson.annotations.SerializedName

class ClaimsMemeber{
    @SerializedName("membership")
    var membership: String = ""
}
