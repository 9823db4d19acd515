/*
 * Holds one optional tip amount, which stays null until it is assigned.
 */
package com.allafen.alsuper.Network.Models.ClubAlsuper

class TipsModel() {
    var amount:Float?=null
}
