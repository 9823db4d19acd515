// Stand-in for com.facebook.appevents.AppEventsLogger (see com/facebook/FacebookSdk.kt). Written
// from the app's one call, AppEventsLogger.activateApp(application); activations are counted in
// memory, nothing is sent.
package com.facebook.appevents

import android.app.Application

class AppEventsLogger private constructor() {
    companion object {
        @Volatile
        var activations = 0
            private set

        @JvmStatic
        fun activateApp(application: Application) {
            activations++
        }
    }
}
