/*
 * Schedule result with date and hour strings and a cart_id, all nullable.
 */
package com.allafen.alsuper.Network.Models

class ObjResponseSchedule {
    val date: String? = null
    val hour: String? = null
    val cart_id: Int? = null
}
