// Stand-in for FCM's FirebaseMessagingService (com.google.firebase.messaging), whose real
// delivery needs Google Play services. Written from the app's MyFirebaseMessagingService, which
// extends it and overrides onMessageReceived(RemoteMessage), calling super first.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * A Service that receives push messages. Nothing here pushes on its own: the host or a test
 * creates the app's subclass (declared in the manifest) and calls [onMessageReceived].
 */
abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
