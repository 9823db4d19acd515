/*
 * Loads an order by id and the user's cart in two separate requests, and passes both to an
 * OrderDetailInterface only after each request has finished, whether it succeeded or failed. Each
 * callback sets its own flag on a shared DetailOrderOrquestation and then calls verifyData, so the
 * two responses may arrive in either order. It also adds items to the cart and passes the server's
 * message on. Calling only one of the two loaders leaves its result waiting for the other.
 */
package com.allafen.alsuper.Modules.Orders.Presenter

import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.Helper.GeneralToast
import com.allafen.alsuper.Modules.Orders.OrderDetailInterface
import com.allafen.alsuper.Network.CartManager
import com.allafen.alsuper.Network.Models.Cart.ItemsCart
import com.allafen.alsuper.Network.Models.Orders.OrderByIdModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.OrderManager
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R

class OrderDetailPresenter(): AlSuperConstants {
    /**
     * Completion flags shared by both loaders; they are cleared after each delivery, so every
     * delivery needs a new pair of requests.
     */
    private val detailOrderOrquestation = DetailOrderOrquestation()
    /**
     * Stays an empty list when the order request fails.
     */
    private var orderResult: ArrayList<OrderByIdModel> = ArrayList()
    private var productsCartObject: ProductsCartObject = ProductsCartObject()
    /**
     * Null when the no-argument constructor is used, so every callback then does nothing.
     */
    private var orderDetailInterface: OrderDetailInterface?= null

    constructor(orderInterface: OrderDetailInterface) : this() {
        this.orderDetailInterface = orderInterface
    }

    fun postProductCart(token: String, itemsCart: ItemsCart){
        CartManager.addProductCart(
            token,
            itemsCart,
            {
                orderDetailInterface?.orderMessageResponse(it)
            },
            {
                // A cart error whose message equals error404 is shown as an insufficient-stock
                // toast and is not forwarded to the interface.
                if(it.message == error404) GeneralToast.showMessage(AlsuperApplication.context.getString(R.string.stock_insufficient)).show()
                else orderDetailInterface?.orderMessageResponse(it.message)
            }
        )
    }

    fun getOrderById(token: String, orderId: Int){
        OrderManager.getOrderById(
            token,
            orderId,
            {
                detailOrderOrquestation.orderDetail = true
                orderResult = it
                verifyData()
            },
            {
                // A failure still counts as finished, so the cart result is not held back forever;
                // the order list is delivered empty.
                detailOrderOrquestation.orderDetail = true
                verifyData()
            }
        )
    }

    fun getProductsCart(token: String){
        CartManager.getProductsCart(
            token,
            {
                detailOrderOrquestation.oderCar = true
                productsCartObject = it
                verifyData()
            },
            {
                detailOrderOrquestation.oderCar = true
                verifyData()
            }
        )
    }

    // Delivers the results once both the order and the cart requests have finished, then resets the state
    private fun verifyData(){
        if(detailOrderOrquestation.orderDetail && detailOrderOrquestation.oderCar){
            orderDetailInterface?.orderByIdResponse(orderResult, productsCartObject)
            // Fresh values, so a later failed request cannot deliver data from the previous round.
            orderResult = ArrayList()
            productsCartObject = ProductsCartObject()
            detailOrderOrquestation.orderDetail = false
            detailOrderOrquestation.oderCar = false
        }
    }
}
