// Stand-in for FCM's RemoteMessage (com.google.firebase.messaging). Written from what the app's
// MyFirebaseMessagingService reads: remoteMessage.data (a string map; its toString() is parsed
// with Gson) and remoteMessage.notification?.title / ?.body.
package com.google.firebase.messaging

/** A push message: its data payload and, when it should show a notification, the notification. */
class RemoteMessage(data: Map<String, String>, val notification: Notification?) {
    val data: Map<String, String> = LinkedHashMap(data)

    class Notification(val title: String?, val body: String?)
}
