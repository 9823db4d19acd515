/*
 * Request body carrying an optional order id that is null when omitted.
 */
package com.allafen.alsuper.Network.Models

class CreateRoomRequest(var orderId: Int? = null)
