/*
 * Nests a BodyObj under body, forming the data of LastRateOrderMdel.
 */
package com.allafen.alsuper.Network.Models.Rate

class BodyRate {

    var body: BodyObj? = null

}
