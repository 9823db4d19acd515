/*
 * Describes one pickup time slot: its time text, a status, two flags and a minute count, all set
 * once by the constructor and mutable afterwards.
 */
package com.allafen.alsuper.Network.Models.Pickup

class TimePickupModel(time: String, status: String, apply90minutes: Boolean, express: Boolean, minutes: Int) {
    var time: String
    var status: String
    var apply90minutes: Boolean
    var express: Boolean
    var minutes: Int

    init {
        this.time = time
        this.status = status
        this.apply90minutes = apply90minutes
        this.express = express
        this.minutes = minutes
    }
}
