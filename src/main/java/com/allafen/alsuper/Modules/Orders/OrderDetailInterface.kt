/*
 * Callbacks that deliver either an order lookup result, paired with its cart products, or a plain
 * message.
 */
package com.allafen.alsuper.Modules.Orders

import com.allafen.alsuper.Network.Models.Orders.OrderByIdModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import java.util.ArrayList

interface OrderDetailInterface {
    fun orderByIdResponse(orderById: ArrayList<OrderByIdModel>, productsCartObject: ProductsCartObject)
    fun orderMessageResponse(message: String)

}
