/*
 * Callback contract through which preference requests report either a response or a message.
 */
package com.allafen.alsuper.Modules.Preferences

import com.allafen.alsuper.Network.Models.PreferenceResponse

interface PreferenceInterface {
    fun preferenceResponse(data: PreferenceResponse?)
    fun preferenceResponse(menssage: String)
}
