/*
 * Forwards address operations to AddressManager and relays each result to the AddressInterface
 * listener given at construction. Every call passes the manager a success lambda and an error
 * lambda. Results and the error's message go to addressResponse, pickup lookups go to
 * addressResponsePickUp, and colony lookups split between coloniesResponse and addressResponse.
 * Nothing is returned or stored, so the listener is the only way results leave this class.
 */
package com.allafen.alsuper.Modules.Address.Presenter

import android.view.View
import com.allafen.alsuper.Modules.Address.AddressInterface
import com.allafen.alsuper.Network.AddressManager
import com.allafen.alsuper.Network.Models.Address.AddressModel
import com.allafen.alsuper.Network.Models.ErrorDTO
import com.allafen.alsuper.Network.Models.ResponseColonies
import com.allafen.alsuper.Network.Services.AlSuperConstants

/**
 * With the no-arg constructor addressInterface stays null, and every safe call below then drops
 * its result silently, so the secondary constructor is the one that makes the presenter report
 * anything.
 */
class AddressPresenter() : AlSuperConstants {
    private var view: View? = null
    private var addressInterface: AddressInterface? = null

    constructor(responseInterface: AddressInterface) : this() {
        this.addressInterface = responseInterface
    }

    fun newAddress(token: String, addressModel: AddressModel) {
        AddressManager.postAddress(
            token,
            addressModel,
            {
                // A null success body is skipped here, so the listener gets no callback at all in
                // that case rather than a null.
                it?.let {
                    this.addressInterface?.addressResponse(it)
                }
            },
            { error ->
                this.addressInterface?.addressResponse(error.message)

            }
        )
    }

    fun getAddress(token: String) {
        AddressManager.getAddrress(
            token,
            {
                it?.let {
                    this.addressInterface?.addressResponse(it)
                }
            },
            { error ->
                this.addressInterface?.addressResponse(error.message)

            }
        )
    }

    // Same address list as getAddress, delivered to the pickup callbacks
    fun getAddresPickUp(token: String) {
        AddressManager.getAddrress(
            token,
            {
                // As with getAddress, a null body produces no pickup callback.
                it?.let {
                    this.addressInterface?.addressResponsePickUp(it)
                }
            },
            { error ->
                this.addressInterface?.addressResponsePickUp(error.message)
            }
        )
    }

    fun updateAddress(token: String, addressModel: AddressModel){
            AddressManager.updateAddress(
                token,
                addressModel,
                {
                    // Update passes its success body on without the null check used by create and
                    // fetch.
                    this.addressInterface?.addressResponse(it)
                },
                { error ->
                    this.addressInterface?.addressResponse(error.message)
                }
            )
    }

    fun deleteAddress(token: String, addressModel: AddressModel){
        AddressManager.deleteAddress(
            token,
            addressModel,
            {
                this.addressInterface?.addressResponse(it)
            },
            { error ->
                this.addressInterface?.addressResponse(error.message)

            }
        )
    }

    fun getColoniesByPostalCode(postalCode: String){
        AddressManager.getColoniesByPostalCode(
            postalCode,
            {
                // Colony lists arrive on coloniesResponse, but a failed lookup reaches
                // addressResponse, so the listener must handle postal-code errors there.
                this.addressInterface?.coloniesResponse(it)
            },
            { error ->
                this.addressInterface?.addressResponse(error.message)
            }
        )
    }

    fun defaultAddres(token: String, idAddress: Int){
        AddressManager.defaultAddress(token,
            idAddress,
            {
                // The id and token go to the manager, and both outcomes reach addressResponse, as
                // with update and delete.
                this.addressInterface?.addressResponse(it)
            },
            { error ->
                this.addressInterface?.addressResponse(error.message)
            })
    }

}
