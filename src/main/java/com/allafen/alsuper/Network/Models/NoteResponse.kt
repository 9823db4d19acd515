/*
 * Response body that lists DeliveryNoteModel entries under data, empty by default.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.DeliveryNotes.DeliveryNoteModel

class NoteResponse {
    val data: ArrayList<DeliveryNoteModel> = ArrayList()
}
