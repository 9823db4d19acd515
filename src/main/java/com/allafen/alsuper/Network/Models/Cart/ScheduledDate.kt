/*
 * Holds one ObjScheduledDate that cannot be replaced, only edited in place.
 */
package com.allafen.alsuper.Network.Models.Cart

class ScheduledDate {
    val scheduled_date = ObjScheduledDate()
}
