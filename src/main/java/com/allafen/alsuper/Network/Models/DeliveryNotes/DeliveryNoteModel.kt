/*
 * Holds optional free-text delivery notes, which stay null until they are set.
 */
package com.allafen.alsuper.Network.Models.DeliveryNotes

class DeliveryNoteModel() {
    var notes:String?=null
}
