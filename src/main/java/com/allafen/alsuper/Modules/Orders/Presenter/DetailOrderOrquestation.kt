/*
 * Holds two boolean flags, both false until a caller sets them.
 */
package com.allafen.alsuper.Modules.Orders.Presenter

class DetailOrderOrquestation {
    var orderDetail: Boolean = false
    var oderCar: Boolean = false
}
