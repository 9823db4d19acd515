/*
 * Passes store lookups and order cancellations to the network managers and relays each outcome to
 * the BaseInterface given at construction. With the no-argument constructor nothing is relayed.
 */
package com.allafen.alsuper.Common.Presenter

import com.allafen.alsuper.Network.OrderManager
import com.allafen.alsuper.Network.StoresManager

class BasePresenter constructor() {

    constructor(storeAvailable: BaseInterface) : this() {
        this.storeAvailable = storeAvailable
    }
    /**
     * This initializer runs in the primary constructor, before the secondary constructor's body,
     * so the assignment there is not overwritten.
     */
    private var storeAvailable: BaseInterface? = null

    fun getStoreById(token: String, branchId: String) {
        StoresManager.getStoresById(token, branchId ,{
            storeAvailable?.storeByIdResponse(it)
        }, {
            storeAvailable?.messageResponse(it.message)
        })
    }

    fun putCancelOrder(token: String, orderId: Int) {
        // Success and failure both arrive through messageResponse.
        OrderManager.putCancelOrder(token, orderId, {
            storeAvailable?.messageResponse(it)
        },{
            storeAvailable?.messageResponse(it.message)
        })
    }
}
