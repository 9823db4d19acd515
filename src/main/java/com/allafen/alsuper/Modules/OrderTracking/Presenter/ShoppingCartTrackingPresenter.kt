/*
 * Sends an item-add request for an order through CartTrackingManager and routes the outcome.
 * Successful responses and most error messages go to an optional CarTrackingInterface listener. An
 * error whose message equals error404 shows an insufficient-stock toast instead. With the
 * no-argument constructor the listener stays null, so that toast is the only visible outcome.
 */
package com.allafen.alsuper.Modules.OrderTracking.Presenter

import android.content.Context
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.Helper.GeneralToast
import com.allafen.alsuper.Network.CartTrackingManager
import com.allafen.alsuper.Network.Models.Cart.ItemsCart
import com.allafen.alsuper.Network.Models.ErrorDTO
import com.allafen.alsuper.Network.Models.ResponseAddCartTacking
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R

class ShoppingCartTrackingPresenter : AlSuperConstants {
    private var carTrackingInterface: CarTrackingInterface? = null
    constructor()
    constructor(carTrackingInterface: CarTrackingInterface){
        this.carTrackingInterface = carTrackingInterface
    }

    public fun postProductCart(orderId:Int, token:String, itemsCart: ItemsCart, context: Context?){

        CartTrackingManager.addProductCart(orderId, token, itemsCart,{ responseAddCartTacking:ResponseAddCartTacking ->

            carTrackingInterface?.responseProductAdd(responseAddCartTacking)

        },{errorDTO: ErrorDTO ->
            if (errorDTO.message== error404){
                // Built from the application context, so this toast appears even when no listener
                // was supplied.
                GeneralToast.showMessage(AlsuperApplication.context.getString(R.string.stock_insufficient)).show()
            }else{
                // Any other error passes its message to the listener, and is dropped when the
                // listener is null.
                carTrackingInterface?.productCartMessageResponse(errorDTO.message)
            }
        })
    }
}
