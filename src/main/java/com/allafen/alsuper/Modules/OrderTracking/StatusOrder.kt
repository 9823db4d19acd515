/*
 * Every status class built by StatusOrderFactory exposes only this description string.
 */
package com.allafen.alsuper.Modules.OrderTracking

interface StatusOrder {
    val desCription:String
}
