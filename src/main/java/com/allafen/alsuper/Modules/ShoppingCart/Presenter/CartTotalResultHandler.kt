/*
 * Implements Function1 so it can be passed wherever a (ProductsCartObject) -> Unit callback is
 * expected; the context it holds is needed both for formatting and for the toast.
 */
package com.allafen.alsuper.Modules.ShoppingCart.Presenter

import android.content.Context
import com.allafen.alsuper.Common.Helper.GeneralToast
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Network.Models.ProductsCartObject

/**
 * Maneja el resultado del total del carrito.
 * Actualmente muestra un toast con el total formateado.
 */
class CartTotalResultHandler(private val context: Context?) : Function1<ProductsCartObject, Unit> {

    override fun invoke(result: ProductsCartObject) {
        // With a null context the first let yields null, so the second let is skipped and no toast
        // appears.
        context?.let { context ->
            Methods.getCurrencyFormatAmmountCar(
                context,
                result.total
            )
        }?.let { ammount ->
            GeneralToast.showMessage(
                    ammount,
                    context
                ).show()
        }
    }

}
