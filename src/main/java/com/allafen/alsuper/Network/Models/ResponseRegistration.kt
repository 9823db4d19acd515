/*
 * Wraps a registration response whose data is one ObjectRegister, created up front.
 */
package com.allafen.alsuper.Network.Models

class ResponseRegistration {

    val data = ObjectRegister()

}
