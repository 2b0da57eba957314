/*
 * Runs radio playback as a foreground service. onCreate builds one player with a load-error policy
 * and audio attributes, and shares that player between RadioPlayer, a media session handler and
 * the notification manager. It then promotes the service to the foreground with the media
 * notification. onStartCommand routes intents: the stop and play actions drive the player, the
 * session state and the notification together, and any other intent is treated as a tune request
 * carrying RadioPlaybackContent. The playback state lives in TrackerHolder, outside the service,
 * and onDestroy resets it to Idle after shutting the player and session down.
 */
package de.ixviren.mobile.radio.internal.service

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.session.PlaybackState.STATE_PLAYING
import android.media.session.PlaybackState.STATE_STOPPED
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.AudioAttributes
import ads.player.LoadErrorPolicy
import logging.Logger
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import playerfactory.PlayerBuilder
import app.radio2.TrackerHolder
import app.radio2.isQOrLater
import app.radio2.isSupported
import app.radio2.isTiramisuOrLater
import app.radio2.packageHash
import app.radio2.stopForegroundCompat
import app.radio.AppLauncherMetadata
import app.radio.PlaybackState
import app.radio.RadioPlaybackContent
import radio.notification.RadioNotificationManager
import app.radio.playback.RadioPlayer
import radiosession.MediaSessionCallback
import radiosession.MediaSessionHandler

class RadioPlaybackService : LifecycleService() {

    private lateinit var playbackManager: RadioPlayer
    private lateinit var mediaSessionHandler: MediaSessionHandler
    private lateinit var notificationHandler: RadioNotificationManager

    /**
     * Returning null means clients cannot bind, so the service is driven only through start
     * intents.
     */
    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return null
    }

    override fun onCreate() {
        super.onCreate()
        Logger.tag(TAG).log("RadioPlaybackService >> Called onCreate()")

        // The notification id comes from packageHash of the package name and is the id passed to
        // startForeground below.
        val notificationId = packageHash(applicationContext.packageName)

        val player = PlayerBuilder(applicationContext).run {
            // The load-error policy is set on the media source factory, so it applies to the
            // sources that factory creates for the player.
            setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory).setLoadErrorHandlingPolicy(LoadErrorPolicy()))
            // content type 2 = music, usage 1 = media
            setAudioAttributes(AudioAttributes.Builder().setContentType(2).setUsage(1).build())
            build()
        }

        // RadioPlayer and MediaSessionHandler receive the same player instance, so service actions
        // and session commands act on one playback.
        playbackManager = RadioPlayer(
            player = player,
            stateHolder = TrackerHolder.stateHolder,
        )

        notificationHandler = RadioNotificationManager(
            context = applicationContext,
            lifecycleCoroutineScope = lifecycleScope,
        )

        mediaSessionHandler = MediaSessionHandler(
            context = applicationContext,
            player = player,
            callback = MediaSessionCallback(
                player = player,
                updateNotificationOnPlaybackStartOrStop = notificationHandler::updatePlaybackNotification,
            ),
        )

        // The session is handed to the notification manager before the first notification is built
        // below.
        notificationHandler.mediaSession = mediaSessionHandler.mediaSession
        // The overload taking a foreground service type exists from Android Q, and earlier
        // versions use the two-argument form.
        if (isQOrLater) {
            startForeground(
                notificationId,
                notificationHandler.buildNotification(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK,
            )
        } else {
            startForeground(
                notificationId,
                notificationHandler.buildNotification(),
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.tag(TAG).log("Radio service is destroyed!")
        playbackManager.shutdown()
        mediaSessionHandler.release()

        // reset the player state after the service was destroyed
        TrackerHolder.stateHolder.updateState(newState = PlaybackState.Idle)

        stopForegroundCompat(false)
        applicationContext.stopService(Intent(applicationContext, RadioPlaybackService::class.java))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        Logger.tag(TAG).log("Radio Service is running")

        // A null intent falls through to handleTuneIntent, which returns at once.
        when (intent?.action) {
            "de.ixviren.ACTION_STOP" -> {
                playbackManager.stop()
                mediaSessionHandler.setPlaybackState(state = STATE_STOPPED)
                notificationHandler.onMediaControlAction("de.ixviren.ACTION_STOP")
            }
            "de.ixviren.ACTION_PLAY" -> {
                // Play only resumes from Stopped, reusing the content stored in that state; in any
                // other state the action is ignored.
                val currentState = TrackerHolder.state.value
                if (currentState is PlaybackState.Stopped) {
                    playbackManager.play(currentState.radioPlaybackContent)
                    mediaSessionHandler.setPlaybackState(state = STATE_PLAYING)
                    notificationHandler.onMediaControlAction("de.ixviren.ACTION_PLAY")
                }
            }
            else -> handleTuneIntent(intent = intent)
        }

        // With START_NOT_STICKY the system does not recreate the service after its process is
        // killed until a new start intent arrives.
        return START_NOT_STICKY
    }

    private fun handleTuneIntent(intent: Intent?) {
        intent ?: return
        // From Tiramisu the class-typed getParcelableExtra is used; older versions use the untyped
        // call.
        val metadata: RadioPlaybackContent? = if (isTiramisuOrLater) {
            intent.getParcelableExtra("radio_playback_metadata_key", RadioPlaybackContent::class.java)
        } else {
            intent.getParcelableExtra("radio_playback_metadata_key")
        }
        metadata?.let {
            Logger.tag(TAG).log("Tuning to ${metadata.name}")
            // The notification is shown before playback starts, and its pendingIntent is null when
            // the intent carries no launcher metadata.
            notificationHandler.showRadioNotification(
                radioName = metadata.name,
                imageUrl = metadata.iconUrl,
                pendingIntent = createLauncherPendingIntent(intent),
            )
            playbackManager.play(metadata)
        }
    }

    /**
     * Yields null when the intent has no launcher metadata, otherwise an activity PendingIntent
     * for the given component.
     */
    private fun createLauncherPendingIntent(intent: Intent) = (
        if (isTiramisuOrLater) {
            intent.getParcelableExtra("radio_app_launcher_comp_name_key", AppLauncherMetadata::class.java)
        } else {
            intent.getParcelableExtra<AppLauncherMetadata>("radio_app_launcher_comp_name_key")
        }
        )?.let {
        val appIntent = Intent(baseContext, it.component).apply {
            // REORDER_TO_FRONT brings an existing instance of the activity to the front instead of
            // stacking a new one.
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }

        val flag = if (isSupported) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        PendingIntent.getActivity(baseContext, 0, appIntent, flag)
    }

    /**
     * When the system reports that the foreground service has hit its time limit, the service
     * stops itself, which leads to the cleanup in onDestroy.
     */
    override fun onTimeout(startId: Int, fgsType: Int) {
        stopSelf()
    }

    companion object {
        private const val TAG = "RADIO_PLAYER"
    }
}
