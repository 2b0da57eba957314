/*
 * Checks ReminderNotifier under Robolectric against the platform notification manager. Whether
 * reminders may be posted is expected to follow the importance of the reminder channel alone. A
 * posted reminder carries a content intent whose data is a live deep link built from the brand id.
 * Each test first creates that channel under the id from the reminder_channel_id string.
 */
package app.reminder

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import de.renmezo.prirodor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReminderNotifierTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val notificationManager = context.getSystemService(NotificationManager::class.java)

    /**
     * Builds the channel from the resource id and a fixed display name, so both tests and the
     * notifier refer to the same channel.
     */
    private fun createReminderChannel(importance: Int) {
        val id = context.getString(R.string.reminder_channel_id)
        notificationManager.createNotificationChannel(NotificationChannel(id, "Reminders", importance))
    }

    @Test
    fun blockingOnlyTheReminderChannelForbidsReminders() {
        createReminderChannel(NotificationManager.IMPORTANCE_DEFAULT)
        assertTrue(ReminderNotifier.canPostNotifications(context))

        // The channel is deleted and then recreated, so the blocked channel is a new one rather
        // than an update of the open one.
        notificationManager.deleteNotificationChannel(context.getString(R.string.reminder_channel_id))
        // IMPORTANCE_NONE is what a channel blocked by the user reports, and the check must now
        // return false.
        createReminderChannel(NotificationManager.IMPORTANCE_NONE)
        assertFalse(ReminderNotifier.canPostNotifications(context))
    }

    @Test
    fun reminderWithBrandOpensTheLiveDeepLinkOfThatBrand() {
        createReminderChannel(NotificationManager.IMPORTANCE_DEFAULT)

        ReminderNotifier.showNotification(context, body = "Starts now", brandId = "brand-7")

        // The reminder is looked up by the fixed id from reminder_notification_id, the id it is
        // expected to be posted under.
        val notificationId = context.resources.getInteger(R.integer.reminder_notification_id)
        val notification = shadowOf(notificationManager).getNotification(notificationId)
        // Robolectric's shadow exposes the Intent the PendingIntent was built from, so its data
        // and action can be compared.
        val intent = shadowOf(notification.contentIntent).savedIntent
        val scheme = context.getString(R.string.deeplink_scheme_joyn)
        // With scheme S and brand "brand-7", the expected data is "S:/live?id=brand-7": a single
        // slash, path /live, and the brand as the id query parameter.
        assertEquals("$scheme:/live?id=brand-7", intent.dataString)
        assertEquals("de.ixviren.action.DEEPLINK", intent.action)
    }
}
