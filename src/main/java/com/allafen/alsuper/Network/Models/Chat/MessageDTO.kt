/*
 * Holds one chat message: optional substitute lists, text content, sender role, timestamp and
 * message type.
 */
package com.allafen.alsuper.Network.Models.Chat

import java.util.ArrayList
import java.util.Date

class MessageDTO(){
    var list:ArrayList<objSustitute>?=null
    var listNew:ArrayList<objListNew>?=null
    var content:String?=null
    var role:String=""
    var ts:Date?=null
    var message_type:String=""
}
