/*
 * Callback that receives the response text of a substitute accept or reject.
 */
package com.allafen.alsuper.Modules.Chat

interface SubstituteInterface {
    fun substituteMessage(response: String)
}
