/*
 * Passes an address to GoogleManager.getPlace and relays the geocode result or the error's message
 * to the GoogleInterface given at construction. With the no-argument constructor nothing is
 * relayed.
 */
package com.allafen.alsuper.Common.Presenter

import com.allafen.alsuper.Network.Models.GoogleManager

class GooglePresenter constructor() {

    private var googleInterface: GoogleInterface? = null

    constructor(googleInterface: GoogleInterface) : this() {
        this.googleInterface = googleInterface
    }

    fun getApiPlace(address: String) {
        GoogleManager.getPlace(address, {
            googleInterface?.googleGeocodeResponse(it)
        }, {
            googleInterface?.googleServiceMessage(it.message)
        })
    }
}
