/*
 * Builds the messaging service under Robolectric, feeds it a RemoteMessage made from a Bundle, and
 * reads the posted notification back through the shadow NotificationManager. It checks the
 * channel, the title and the immutable activity PendingIntent. It then launches the app with the
 * saved tap intent to see the data reach LocalStorage's push data.
 */
package com.bratanex.box.core.fcm

import android.app.NotificationManager
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bratanex.box.core.navigation.MainActivity
import com.bratanex.box.core.utils.LocalStorage
import com.bratanex.box.testing.AppTesting
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A push becomes a notification whose tap opens MainActivity with its data. */
@RunWith(AndroidJUnit4::class)
class FirebaseMessagingServiceTest {

    @Test
    fun pushBuildsNotificationThatOpensMainActivityWithItsData() {
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        val message = RemoteMessage(Bundle().apply {
            putString("screen", "NEWS")
            putString("grandPrixId", "gp-1")
            // The gcm.n.* keys carry the notification part that RemoteMessage reads its title and
            // body from; screen and grandPrixId are plain data that must survive into the tap
            // intent.
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Nueva noticia")
            putString("gcm.n.body", "Ya está aquí")
        })

        service.onMessageReceived(message)

        val notificationManager = AppTesting.context.getSystemService(NotificationManager::class.java)!!
        // single() fails when no notification or more than one notification was posted, so exactly
        // one push leads to exactly one notification.
        val notification = shadowOf(notificationManager).allNotifications.single()
        assertEquals("box_notifications", notification.channelId)
        assertEquals("Nueva noticia", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        val pendingIntent = shadowOf(notification.contentIntent)
        assertTrue(pendingIntent.isActivity && pendingIntent.isImmutable)
        val tap = pendingIntent.savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertEquals("NEWS", tap.getStringExtra("screen"))

        AppTesting.onBoardingCompleted(false) // the news screen, which consumes push data, stays closed
        AppTesting.launchApp(tap)
        // first() reads the stored push data once from the flow; the key grandPrixId comes back as
        // the field grandPrixID.
        val pushData = runBlocking { LocalStorage(AppTesting.context).getPushData.first() }
        assertEquals("NEWS", pushData.screen)
        assertEquals("gp-1", pushData.grandPrixID)
    }
}
