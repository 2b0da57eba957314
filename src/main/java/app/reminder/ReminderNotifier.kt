/*
 * Manages the reminder notification channel: it checks whether posting is allowed, creates the
 * channel, and builds and posts notifications that can open a live deep link. Every method uses
 * the channel id from R.string.reminder_channel_id. When isAtLeastO holds, canPostNotifications
 * reads that channel's importance, so createChannel has to run first. The deep link and content
 * intent helpers feed only showNotification.
 */
package app.reminder

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import app.core2.isNotNullOrBlank
import device2.isAtLeastO

import de.renmezo.prirodor.R

object ReminderNotifier {
    fun canPostNotifications(context: Context): Boolean {
        val importanceAndroidO = if (isAtLeastO) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channelId = context.resources.getString(R.string.reminder_channel_id)
            // IMPORTANCE_NONE means the user has blocked this channel, even when app-level
            // notifications are on.
            notificationManager.getNotificationChannel(channelId).importance != NotificationManager.IMPORTANCE_NONE
        } else {
            true
        }

        // Posting needs both app-level notifications and the reminder channel to be enabled; below
        // O only the app-level setting counts.
        return NotificationManagerCompat.from(context).areNotificationsEnabled() && importanceAndroidO
    }

    fun createChannel(activity: AppCompatActivity) {
        if (isAtLeastO) {
            val id = activity.resources.getString(R.string.reminder_channel_id)
            val name = activity.resources.getString(R.string.reminder_channel_name)
            // Creating a channel that already exists leaves the importance the user chose
            // unchanged.
            val channel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
            activity.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
    }

    private fun buildDeepLink(
        context: Context,
        brandId: String,
    ): Uri {
        val deepLinkScheme = context.getString(R.string.deeplink_scheme_joyn)
        val deepLinkAction = context.getString(R.string.deeplink_path_live)
        // Example: scheme s, path live and brand 7 give s:/live?id=7.
        return Uri.parse("$deepLinkScheme:/$deepLinkAction?id=$brandId")
    }

    private fun createContentIntent(
        context: Context,
        brandId: String,
        isPrimeTimeReminder: Boolean,
    ): PendingIntent {
        val deepLink = buildDeepLink(context, brandId)
        val action = "de.ixviren.action.DEEPLINK"
        val intent = Intent(action).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            data = deepLink
            putExtra("KEY_REMINDER_DEEPLINK", isPrimeTimeReminder)
        }
        // Every content intent uses request code 0, so PendingIntents differ only by action and
        // data; the brand id in the data URI keeps different brands apart.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    fun showNotification(
        context: Context,
        @DrawableRes smallIcon: Int = R.drawable.joyn_notification_icon,
        body: String?,
        brandId: String? = null,
        autoCancel: Boolean = true,
        priority: Int = NotificationCompat.PRIORITY_DEFAULT,
        notificationId: Int = context.resources.getInteger(R.integer.reminder_notification_id),
        isPrimeTimeReminder: Boolean = false,
    ) {
        val notification = with(
            NotificationCompat.Builder(
                context,
                context.resources.getString(R.string.reminder_channel_id),
            ),
        ) {
            setSmallIcon(smallIcon)
            setContentText(body)
            setAutoCancel(autoCancel)
            setPriority(priority)

            // A tap action is added only for a non-blank brandId, and the !! below relies on this
            // check.
            if (brandId.isNotNullOrBlank()) {
                setContentIntent(
                    createContentIntent(
                        context,
                        brandId!!,
                        isPrimeTimeReminder,
                    ),
                )
            }

            build()
        }

        with(NotificationManagerCompat.from(context)) {
            notify(
                notificationId,
                notification,
            )
        }
    }
}
