/*
 * Outer wrapper that puts a BodyRate under data, so the order is reached as data.body.
 */
package com.allafen.alsuper.Network.Models.Rate

class LastRateOrderMdel {
    var data: BodyRate? = null
}
