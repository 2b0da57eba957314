/*
 * Builds and updates the media-style notification for radio playback, whose play and stop buttons
 * send intents to RadioPlaybackService. buildNotification must run first, because it creates the
 * builder that every later method changes and posts again. It also reads mediaSession, so
 * mediaSession must be assigned before it. All posts use one id derived from the package name, so
 * each notify replaces the notification shown before. showRadioNotification loads artwork in a
 * coroutine on the main dispatcher before posting.
 */
package radio.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.A
import androidx.core.app.F
import androidx.core.app.G
import androidx.core.app.d
import androidx.core.app.h
import androidx.core.app.j
import androidx.core.app.l
import androidx.core.app.m
import androidx.core.app.n
import androidx.core.app.y
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.media.app.c_2
import app.callbacks.ContextCompat
import app.radio2.isOreoOrLater
import app.radio2.isSupported
import app.radio2.packageHash
import de.ixviren.mobile.radio.R
import de.ixviren.mobile.radio.internal.service.RadioPlaybackService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RadioNotificationManager(private val context: Context, private val lifecycleCoroutineScope: LifecycleCoroutineScope) {
    /**
     * Read in buildNotification; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mediaSession: MediaSessionCompat
    private var notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * On Oreo or later, each read builds the channel and registers it again, which leaves an
     * existing channel with the same id in place. Below Oreo the id is returned without creating
     * any channel.
     */
    private val channelId: String
        get() {
            if (!isOreoOrLater) {
                return NOTIFICATION_CHANNEL_ID
            }

            val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, "Acme Live Radio", NotificationManager.IMPORTANCE_DEFAULT)
            channel.lightColor = Color.BLACK // Black notification dot color
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
            return channel.id
        }
    /**
     * Assigned only in buildNotification; the update and show methods throw if called before it.
     */
    private lateinit var notificationBuilder: NotificationCompat.Builder
    private val imageLoader: ArtworkLoader = ArtworkLoader(context = context)

    /**
     * All intents share request code 0 and the service component, so only their action string
     * tells them apart.
     */
    private fun createServiceAction(action: String): PendingIntent {
        val serviceIntent = Intent(context, RadioPlaybackService::class.java)
        serviceIntent.action = action
        return if (isSupported) {
            // Immutable flag where supported
            PendingIntent.getService(context, 0, serviceIntent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getService(context, 0, serviceIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }

    private fun addStopAction(builder: NotificationCompat.Builder): NotificationCompat.Builder {
        // d() runs first, then a stop action that sends ACTION_STOP to the service is added to the
        // same builder, which is returned.
        builder.d()
        return builder.addAction(
            R.drawable.ic_stop,
            "stop",
            createServiceAction(ACTION_STOP),
        )
    }

    fun buildNotification(): Notification {
        val builder = NotificationCompat.Builder(context, channelId)
            .F(true)
            .y(true)
            .n(context.resources.getString(R.string.radio_notification_title))
            .G(R.drawable.radio_notification_small_icon)
            .j(ContextCompat.resolve(context, R.color.black))
            .A(NotificationCompat.PRIORITY_HIGH)
            .h(NotificationCompat.CATEGORY_TRANSPORT)
            .setColorized(false)

        // The stop action is added before the style, and the result is kept so later calls can
        // reuse it.
        notificationBuilder = addStopAction(builder)
            .setStyle(c_2().a(mediaSession.sessionToken))

        return notificationBuilder.build()
    }

    fun updatePlaybackNotification(isDisposable: Boolean) {
        notificationBuilder.y(isDisposable)
        // Posts again under the shared id, replacing the visible notification.
        notificationManager.notify(packageHash(context.applicationContext.packageName), notificationBuilder.build())
    }

    fun showRadioNotification(radioName: String, imageUrl: String?, pendingIntent: PendingIntent?) {
        lifecycleCoroutineScope.launch(Dispatchers.Main) {
            // A null imageUrl is passed to the loader as an empty string.
            val artWork = imageLoader.load(imageUrl ?: "")

            notificationBuilder.m(radioName)
                .l(pendingIntent)
                .setLargeIcon(artWork)
            // Its return value is unused because the builder is changed in place.
            addStopAction(notificationBuilder)

            notificationManager.notify(packageHash(context.applicationContext.packageName), notificationBuilder.build())
        }
    }

    fun onMediaControlAction(mediaControlsActionPlay: String) {
        notificationBuilder.d()
        // After PLAY the button becomes stop and y(true) is set; after STOP it becomes play and
        // y(false) is set; any other string adds no button.
        when (mediaControlsActionPlay) {
            ACTION_PLAY -> {
                notificationBuilder.addAction(
                    R.drawable.ic_stop,
                    "stop",
                    createServiceAction(ACTION_STOP),
                )
                updatePlaybackNotification(true)
            }
            ACTION_STOP -> {
                notificationBuilder.addAction(
                    R.drawable.ic_play,
                    "play",
                    createServiceAction(ACTION_PLAY),
                )
                updatePlaybackNotification(false)
            }
        }
        // Posts for every input, so PLAY and STOP post twice: once inside
        // updatePlaybackNotification and once here.
        notificationManager.notify(packageHash(context.applicationContext.packageName), notificationBuilder.build())
    }

    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "joyn_radio_notification_channel_id"
        private const val ACTION_PLAY = "de.ixviren.ACTION_PLAY"
        private const val ACTION_STOP = "de.ixviren.ACTION_STOP"
    }
}
