/*
 * Wraps a send-message response whose data is a nullable, mutable DataSendMessage.
 */
package com.allafen.alsuper.Network.Models

class SendMessageResponse {
    var data: DataSendMessage?=null
}
