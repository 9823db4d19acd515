/*
 * Wraps a response whose data field lists ObjResponseSchedule entries, initially empty.
 */
package com.allafen.alsuper.Network.Models

class ResponseScheduled {
    val data = ArrayList<ObjResponseSchedule>()
}
