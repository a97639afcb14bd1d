/*
 * Receives Firebase Cloud Messaging pushes and turns each one that has both a data map and a
 * notification part into a system notification. The screen, grandPrixId, sessionId, category and
 * promotionId data fields, together with the notification title and body, go to sendNotification.
 * There they are packed into a MainActivity launch intent inside a one-shot PendingIntent, along
 * with a flag saying whether the app is currently in the background. The channel is created before
 * every post.
 */
package com.bratanex.box.core.fcm

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.calrobex.R
import com.bratanex.box.core.navigation.MainActivity

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("FCM OnNewToken", "Refreshed token")
    }

    /**
     * A message with an empty data map, or with no notification part, produces no notification.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            val screen = remoteMessage.data["screen"]
            val grandPrixID = remoteMessage.data["grandPrixId"]
            val sessionID = remoteMessage.data["sessionId"]
            val category = remoteMessage.data["category"]
            val promotionID = remoteMessage.data["promotionId"]
            remoteMessage.notification?.let {
                sendNotification(screen, category, grandPrixID, sessionID, promotionID, it.title, it.body)
            }
        }
    }

    private fun sendNotification(screen: String?, category: String?, grandPrixID: String?, sessionID: String?, promotionID: String?, title: String?, body: String?) {

        // The last argument is true when the app is neither foreground nor visible; CLEAR_TOP
        // brings an already running MainActivity forward by finishing the activities above it.
        val intent = MainActivity.getCallingIntent(this, screen, category, grandPrixID, sessionID, promotionID, !isAppInForegrounded()).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        val largeIconBitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setLargeIcon(largeIconBitmap)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setVibrate(longArrayOf(100, 250, 100, 250, 100, 250))
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        val channel = NotificationChannel(channelId,
            resources.getString(R.string.default_notification_channel_name),
            NotificationManager.IMPORTANCE_DEFAULT)
        // Creating a channel with an existing id only updates its name, so calling this for every
        // message keeps reusing the same channel.
        notificationManager.createNotificationChannel(channel);

        // The fixed id of 0 makes each new notification replace the one shown before it.
        notificationManager.notify(0, notificationBuilder.build())
    }

    /**
     * Reads this process's importance; a foreground or a visible state both count as in the
     * foreground.
     */
    private fun isAppInForegrounded(): Boolean {
        val appProcessInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(appProcessInfo)
        return (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) || (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE)
    }
}
