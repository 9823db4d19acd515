/*
 * Turns incoming Firebase Cloud Messaging pushes that carry a notification payload into a system
 * notification, and picks the screen a tap opens from the push's data map. onMessageReceived reads
 * order_id from that map, then sendNotification builds the Intent for chat, shipping or pickup
 * tracking, or home. It wraps the Intent in a PendingIntent and posts it on a single channel. Chat
 * pushes also publish the order id through a shared LiveData, so any active observer learns of the
 * message.
 */
package com.allafen.alsuper.Common.Helper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.lifecycle.MutableLiveData

import com.allafen.alsuper.Modules.ChatFirebase.ChatFirebaseActivity
import com.allafen.alsuper.Modules.Home.View.HomeActivity
import com.allafen.alsuper.Modules.OrderTracking.PickupTrackingActivity
import com.allafen.alsuper.Modules.OrderTracking.ShippingTrackingActivity
import com.allafen.alsuper.Network.Models.GeneralModel.PushModel
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

class MyFirebaseMessagingService : FirebaseMessagingService(), AlSuperConstants {


    /**
     * Process-wide holder whose LiveData is created on first access; postValue is used because
     * Firebase delivers messages off the main thread.
     */
    object NotificationChat {
        val serviceNotification: MutableLiveData<String> by lazy {
            MutableLiveData<String>()
        }
    }


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Round-tripping the data map through JSON lets Gson fill PushModel by key names; a
        // numeric string such as "42" becomes order_id 42, while a non-numeric one makes Gson
        // throw.
        val push =
            Gson().fromJson(Gson().toJson(remoteMessage.data), PushModel::class.java)
        // Data-only pushes show nothing; chatId is passed as an empty string on every call.
        if (remoteMessage.notification != null) {
            sendNotification(
                remoteMessage.notification?.title.orEmpty(),
                remoteMessage.notification?.body.orEmpty(),
                push.order_id,
                "",
                remoteMessage.data
            )
        }
    }

    private fun sendNotification(
        title: String,
        messageBody: String,
        idOrder: Int,
        chatId: String,
        data: Map<String, String>
    ) {
        var intent = Intent()
        // String?.equals yields false for null, so a push without type_notification falls through
        // to HomeActivity.
        if (data["type_notification"].equals("chat")) {
            intent = Intent(
                this,
                ChatFirebaseActivity::class.java
            )
            intent.putExtra(
                CHAT_ACTIVITY_NAME_PICKER,
                ""
            )
            // The order id travels under the chat id key, and the same value is posted to
            // observers below.
            intent.putExtra(
                CHAT_ID_FIRE_BASE,
                idOrder
            )
            intent.putExtra(
                PUSH_NOTIFICATION,
                true
            )
            NotificationChat.serviceNotification.postValue(idOrder.toString())
        } else if (data["type_notification"].equals("tracking")) {
            // Any order_type other than exactly SHIPPING, including a missing one, opens pickup
            // tracking.
            if (data["order_type"].equals("SHIPPING")) {
                intent = Intent(
                    this,
                    ShippingTrackingActivity::class.java
                )
                intent.putExtra(ORDER_TRACKING_ACTIVITY, idOrder)
                intent.putExtra(
                    CHECKOUT,
                    false
                )
            } else {
                intent = Intent(this, PickupTrackingActivity::class.java)
                intent.putExtra(
                    ORDER_TRACKING_ACTIVITY,
                    idOrder
                )
                intent.putExtra(CHECKOUT, false)
            }

        }
        else {
            intent = Intent(
                this,
                HomeActivity::class.java
            )
        }

        // FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take this Intent's extras;
        // the mutability flag depends on SDK level.
        val pendingIntentFlag =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_MUTABLE) or PendingIntent.FLAG_UPDATE_CURRENT
        // If the target activity is already in the task, the activities above it are finished and
        // it receives the Intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Every notification uses request code 0. Android matches PendingIntents without comparing
        // extras, so a matching existing one is updated with the new extras.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0 /* Request code */,
            intent,
            pendingIntentFlag
        )
        val channelId = "CHANNEL_ID"
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder =
            NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_alsuper)
                .setColor(applicationContext.resources.getColor(R.color.rojo_principal))
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // Creating a channel that already exists with this id does not reset the user's
            // settings for it.
            notificationManager.createNotificationChannel(channel)
        }
        // Using the fixed ID 0 means each new notification replaces the one shown before it.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }

}
