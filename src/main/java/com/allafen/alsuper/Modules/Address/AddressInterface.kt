/*
 * Callback contract that an address presenter uses to report results: address lists for delivery
 * or pickup, status messages for either flow, and colony data.
 */
package com.allafen.alsuper.Modules.Address

import com.allafen.alsuper.Network.Models.Address.AddressModel
import com.allafen.alsuper.Network.Models.ResponseColonies

interface AddressInterface {
    fun addressResponse(addressModels: ArrayList<AddressModel>)
    fun addressResponsePickUp(addressModels: ArrayList<AddressModel>)
    fun addressResponse(message: String)
    fun addressResponsePickUp(message: String)

    fun coloniesResponse(colonies: ResponseColonies)
}
