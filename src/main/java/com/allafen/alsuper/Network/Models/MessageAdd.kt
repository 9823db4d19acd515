/*
 * Wraps an optional MessageObj under message, which stays null until set.
 */
package com.allafen.alsuper.Network.Models

class MessageAdd {
    var message : MessageObj?=null
}
