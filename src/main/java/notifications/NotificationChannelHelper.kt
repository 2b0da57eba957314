/*
 * Registers notification channels through the compat notification manager in two kinds: a plain
 * channel at default importance, and a described channel at low importance. The manager is taken
 * once from the context given at construction. Each call builds the channel and hands it over, and
 * on systems without notification channels the compat manager does nothing.
 */
package notifications

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat

/** Creates the app's notification channels; creating a channel that exists already updates its texts. */
class NotificationChannelHelper(context: Context) {
    private val notificationManager = NotificationManagerCompat.from(context)

    fun createChannel(id: String, name: String) {
        notificationManager.createNotificationChannel(
            NotificationChannelCompat.Builder(id, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(name)
                .build()
        )
    }

    /**
     * These channels use low importance, unlike createChannel's default, so their notifications
     * make no sound.
     */
    fun createChannelWithDescription(id: String, name: String, description: String) {
        notificationManager.createNotificationChannel(
            NotificationChannelCompat.Builder(id, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(name)
                .setDescription(description)
                .build()
        )
    }
}
