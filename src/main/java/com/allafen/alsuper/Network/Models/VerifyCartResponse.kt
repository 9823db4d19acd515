/*
 * Wraps a cart check response whose data is one VerifyCartObj, created up front.
 */
package com.allafen.alsuper.Network.Models

class VerifyCartResponse {
    val data = VerifyCartObj()
}
