package app.radio2

import android.content.Context
import android.content.Intent
import radio.url.RadioUrlAdapter
import logging.Logger
import de.ixviren.mobile.radio.internal.service.RadioPlaybackService
import kotlinx.coroutines.flow.StateFlow
import app.radio.AppLauncherMetadata
import app.radio.PlaybackState
import app.radio.RadioPlaybackContent
import app.radio.RadioPlayer

/**
 * Implementation of [RadioPlayer] that controls the [RadioPlaybackService]
 * through an Android [Intent].
 *
 * @param context The [Context] used to start and stop the [RadioPlaybackService].
 * @param urlValidator The [RadioUrlAdapter] applied to the playback content before it is played.
 * @param appLauncherMetadata The [AppLauncherMetadata] passed to the service with each play request.
 * @param radioTracker The [RadioPlayerTracker] that observes the state of the player.
 */
class RadioPlayerImpl(
    private val context: Context,
    private val urlValidator: RadioUrlAdapter,
    private val appLauncherMetadata: AppLauncherMetadata,
    private val radioTracker: RadioPlayerTracker
) : RadioPlayer {
    /**
     * One Intent is reused for every call, so extras set by play() stay on it for later starts and
     * stops.
     */
    private val playbackIntent = Intent(context, RadioPlaybackService::class.java)

    override fun play(radioPlaybackContent: RadioPlaybackContent) {
        Logger.tag("RadioPlayer").log("Called play() with cover: $radioPlaybackContent")
        // The adapted content, not the raw argument, is what goes into the state and to the
        // service.
        val safePlaybackContent = urlValidator.ensureSecureUrl(radioPlaybackContent)
        // The state is set before the service is started, so observers see the lifecycle start
        // before any service update.
        TrackerHolder.stateHolder.updateState(
            PlaybackState.PlaybackLifecycleCreated(
                radioPlaybackContent = safePlaybackContent,
                timeStamp = System.currentTimeMillis()
            )
        )
        radioTracker.observeState(TrackerHolder.stateHolder.state)

        playbackIntent.putExtra("radio_playback_metadata_key", safePlaybackContent)
        playbackIntent.putExtra("radio_app_launcher_comp_name_key", appLauncherMetadata)
        context.startServiceCompat(playbackIntent)
    }

    override val state: StateFlow<PlaybackState>
        get() = TrackerHolder.stateHolder.state

    /**
     * Stops the radio playback by stopping the [RadioPlaybackService].
     */
    override fun destroy() {
        // Any exception from stopService is swallowed, so destroy() never throws.
        runCatching {
            context.stopService(playbackIntent)
        }
    }

    /**
     * Stops the radio playback by sending a stop action to the [RadioPlaybackService].
     */
    override fun stop() {
        // A copy is used so the stop action never sticks to the shared intent used by later play()
        // calls.
        Intent(playbackIntent)
            .apply { action = "de.ixviren.ACTION_STOP" }
            .also { intent -> context.startServiceCompat(intent) }
    }
}
