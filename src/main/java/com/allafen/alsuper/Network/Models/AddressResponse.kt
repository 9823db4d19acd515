/*
 * Wraps a nullable, mutable list of address models under data.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.Address.AddressModel

class AddressResponse {
    var data: ArrayList<AddressModel>? = null
}
