/*
 * Carries one socket chat event with its sender, recipient, text, type, role and a timestamp kept
 * as a string.
 */
package com.allafen.alsuper.Network.Models.Chat

import com.google.gson.annotations.SerializedName

class StatusSocket() {
    var list:ArrayList<objSustitute>?=null
    /**
     * Gson reads this field from list_new, while the other fields use their own names.
     */
    @SerializedName("list_new")
    var listNew:ArrayList<objListNew>?=null

    var to:String=""
    var from:String=""
    var ts:String=""
    var content:String=""
    var message_type:String=""
    var role:String=""
}
