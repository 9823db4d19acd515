/*
 * Logs an analytics event through the application's shared Firebase Analytics instance, using the
 * key as both the event name and the name of the single string parameter.
 */
package com.allafen.alsuper.Common.Helper

import android.os.Bundle

import com.allafen.alsuper.Common.AlsuperApplication

class RegisterEvent {

    fun registerEvent(evenKey:String, evenValue:String) {
        var bundle: Bundle = Bundle()
        bundle.putString(evenKey,evenValue)
        AlsuperApplication.firebaseAnalytics.logEvent(evenKey,bundle)
    }

    fun registerEvent(evenKey:String, evenValue:String,params: Bundle) {
        // The caller's bundle is changed in place before it is logged.
        params.putString(evenKey,evenValue)
        AlsuperApplication.firebaseAnalytics.logEvent(evenKey,params)
    }

}
