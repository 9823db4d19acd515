/*
 * Wraps an ErrorStockObj that starts as a default instance rather than null.
 */
package com.allafen.alsuper.Network.Models.Orders

class ErrorStock {
    var data: ErrorStockObj = ErrorStockObj()
}
