/*
 * Response body that lists ObjAddressToDelivery entries; data is nullable but starts empty.
 */
package com.allafen.alsuper.Network.Models

class ResponseAddressToDelivery {
    val data : ArrayList<ObjAddressToDelivery>?=ArrayList()
}
