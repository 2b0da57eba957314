/*
 * Creates the messaging service under Robolectric and hands it a data-only RemoteMessage. It then
 * polls the shadow NotificationManager until a notification appears and checks that notification's
 * title.
 */
package de.ixviren.mobile.app.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push message that the service receives is shown as a notification. */
@RunWith(RobolectricTestRunner::class)
class AppFirebaseMessagingServiceTest {
    @Test
    fun pushMessagePostsNotification() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val service = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()
        // Only data entries are set; the assertion expects the t entry to become the
        // notification's title.
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("_ab", "true")
            .addData("t", "New episode")
            .addData("a", "A new episode is online")
            .build()

        service.onMessageReceived(message)
        val manager = context.getSystemService(NotificationManager::class.java)
        // Polls for up to 10 s, idling the main looper each round, in case the notification is
        // posted after onMessageReceived returns. single() then fails on zero notifications or on
        // more than one.
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(manager).allNotifications.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("New episode", shadowOf(notification).contentTitle)
    }
}
