// Stand-in for Firebase Cloud Messaging's client (com.google.firebase.messaging.FirebaseMessaging):
// the real one needs Google Play services and the FCM servers, neither of which exists here.
// Written from the app's calls: FirebaseMessaging.getInstance().token.addOnCompleteListener { },
// subscribeToTopic(topic).addOnSuccessListener { }.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Collections
import java.util.UUID

/** Gives this install's registration token (one per process) and keeps its topic subscriptions. */
class FirebaseMessaging private constructor() {
    private val registration = "stand-in-fcm:" + UUID.randomUUID().toString().replace("-", "")
    private val topics = Collections.synchronizedSet(LinkedHashSet<String>())

    val token: Task<String> get() = Tasks.forResult(registration)

    fun subscribeToTopic(topic: String): Task<Void> {
        topics.add(topic)
        return Tasks.forResult(null)
    }

    fun unsubscribeFromTopic(topic: String): Task<Void> {
        topics.remove(topic)
        return Tasks.forResult(null)
    }

    /** The topics subscribed to (for tests and the host). */
    val subscribedTopics: Set<String> get() = synchronized(topics) { topics.toSet() }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
