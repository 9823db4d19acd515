/*
 * Wraps a response whose data is one OrderHistorial object, created up front.
 */
package com.allafen.alsuper.Network.Models

class ResponseOrdersNewHistory {
    val data = OrderHistorial()
}
