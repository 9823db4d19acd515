/*
 * Forwards the screen's load, create and update requests to PreferenceManager and passes each
 * outcome to the stored PreferenceInterface. A result goes to preferenceResponse with the
 * response, and an error goes to preferenceResponse with the error's message. Because all three
 * operations report through the same two callbacks, the receiver must track which request is in
 * flight.
 */
package com.allafen.alsuper.Modules.Preferences.Presenter

import com.allafen.alsuper.Modules.Preferences.PreferenceInterface
import com.allafen.alsuper.Network.Models.PreferenceResponse
import com.allafen.alsuper.Network.Models.Preferences.PreferenceModel
import com.allafen.alsuper.Network.PreferenceManager

class PreferencesPresenter() {
    /**
     * Null when built with the no-argument constructor, in which case every result and error is
     * dropped by the safe calls.
     */
    private var preferenceInterface: PreferenceInterface? = null

    constructor(preferenceInterface: PreferenceInterface) : this() {
        this.preferenceInterface = preferenceInterface
    }

    fun addPreference(token: String, preferences: PreferenceModel) {
        PreferenceManager.addPreferences(token, preferences, { resul ->
            preferenceInterface?.preferenceResponse(resul)
        }, { error ->
            preferenceInterface?.preferenceResponse(error.message)
        })
    }

    fun getPreferecnes(token: String) {
        PreferenceManager.getPreferences(token, { resul ->
            preferenceInterface?.preferenceResponse(resul)
        }, { error ->
            preferenceInterface?.preferenceResponse(error.message)
        })
    }

    fun updatePreferecnes(token: String, preferences: PreferenceModel) {
        PreferenceManager.putPreferences(token, preferences, { resul ->
            preferenceInterface?.preferenceResponse(resul)
        }, { error ->
            preferenceInterface?.preferenceResponse(error.message)
        })
    }
}
