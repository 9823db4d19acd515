// Stand-in for Firebase Analytics (com.google.firebase.analytics), whose real client needs Google
// Play services and the Firebase servers. Written from the app's calls:
// FirebaseAnalytics.getInstance(context) and logEvent(name, bundle) (RegisterEvent).
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import java.util.Collections

/** Records the events logged, in order, in memory (tests read [loggedEvents]). */
class FirebaseAnalytics private constructor() {
    private val events = Collections.synchronizedList(ArrayList<Pair<String, Bundle?>>())

    fun logEvent(name: String, params: Bundle?) {
        events.add(name to params?.let { Bundle(it) })
    }

    val loggedEvents: List<Pair<String, Bundle?>> get() = synchronized(events) { events.toList() }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
