/*
 * Callbacks that receive the results of order operations: order history in two model shapes, one
 * order's details, substitute lists, the result of creating an order, stock data for cart
 * products, and text messages.
 */
package com.allafen.alsuper.Modules.Orders

import com.allafen.alsuper.Network.Models.Cart.ProductsCartModel
import com.allafen.alsuper.Network.Models.OrderHistorial
import com.allafen.alsuper.Network.Models.Orders.OrderByIdModel
import com.allafen.alsuper.Network.Models.Orders.OrderHistoryModel
import com.allafen.alsuper.Network.Models.Orders.OrderListSubstitutdesModel
import com.allafen.alsuper.Network.Models.Orders.ResponseOrderModel
import java.util.ArrayList

interface OrderInterface {
    fun orderResponse(orderList: ArrayList<OrderHistoryModel>)
    fun orderNewResponse(orderList: OrderHistorial)
    fun orderByIdResponse(orderById: ArrayList<OrderByIdModel>)
    fun orderListSubstitutes(orderListSubstitutes: ArrayList<OrderListSubstitutdesModel>)
    fun orderMessageResponse(message: String)
    fun orderCreateResponse(responseOrderModel: ResponseOrderModel)
    fun stock(ids: ArrayList<ProductsCartModel>)
    /**
     * Takes no arguments, so it only signals that the call happened.
     */
    fun oderCall()
}
