package com.allafen.alsuper.Modules.ShoppingCart.Presenter

import com.allafen.alsuper.Network.Models.ErrorDTO

/**
 * Recibe un posible error al consultar el total del carrito; no hace nada con él.
 */
object CartTotalErrorHandler : Function1<ErrorDTO, Unit> {

    /**
     * Errors are ignored here, so the screen gets no failure message.
     */
    override fun invoke (error: ErrorDTO) {
    }
}
