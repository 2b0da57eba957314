package app.coroutines2

import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import android.view.ViewConfiguration
import analytics4.PlayerStateHub
import interaction.UserInteractionTracker
import de.ixviren.player.core.models.PlaybackInformation
import de.ixviren.player.core.models.PlayerUiAction
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Turns media session callbacks into store UI actions, each sent from its own coroutine on scope.
 * Ads and livestreams block seeking and skipping.
 */
class MediaSessionCallbacks(
    private val store: PlayerStateHub,
    private val scope: CoroutineScope
) : MediaSessionCompat.Callback() {

    /**
     * Kept in sync by MediaSessionHandler. It is read only to check whether skip-to-next is
     * currently offered.
     */
    private var playbackState: PlaybackStateCompat? = null

    fun setPlaybackState(value: PlaybackStateCompat) {
        playbackState = value
    }

    private var lastMediaButtonTime: Long? = null

    private fun isDoubleTap(time: Long): Boolean {
        // The range starts at 1, so a diff of 0 (no earlier press) never counts. With a 300 ms
        // timeout, a press 250 ms after the last one counts.
        return time in 1..ViewConfiguration.getDoubleTapTimeout()
    }

    private val isAdPlayback get() = store.playbackInfo.value?.isAdPlayback ?: false

    /**
     * A live-on-demand channel is not treated as a livestream. Missing playback info counts as
     * false.
     */
    private val isLivestreamPlayback get() = store.playbackInfo.value?.let {
        it.isLivestream && !it.isLiveOnDemandChannel
    } ?: false

    // Handle fast forward from the UI or remote control
    override fun onFastForward() {
        if (isAdPlayback || isLivestreamPlayback) return
        UserInteractionTracker.instance().onUserInteraction()
        scope.launch { store.sendUiAction(PlayerUiAction.UserInteraction.Forward) }
    }

    // Override to handle the media buttons. This is triggered from the UI and remote control
    override fun onMediaButtonEvent(mediaButtonEvent: Intent?): Boolean {
        if (mediaButtonEvent == null) return false
        val keyEvent = mediaButtonEvent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
        if (keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN) {
            val keyCode = keyEvent.keyCode
            if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE && keyEvent.repeatCount == 0) {
                // The diff is 0 until a play/pause press has been recorded, so the first press is
                // never a double tap.
                val timeDiff: Long = (lastMediaButtonTime?.let { System.currentTimeMillis() - it } ?: 0L)
                val isDoubleTap = isDoubleTap(timeDiff)
                // Swallowing happens only while the actions include ACTION_SKIP_TO_NEXT. Returning
                // true also keeps super from toggling play/pause.
                if (isDoubleTap && ((playbackState?.actions ?: 0L) and PlaybackStateCompat.ACTION_SKIP_TO_NEXT) != 0L) {
                    // a second press within the double-tap timeout is swallowed
                    return true
                }
                // Not updated for a swallowed press, so a third press is timed against the first.
                lastMediaButtonTime = System.currentTimeMillis()
            }
            // Key-up events and intents without a key event return false before reaching default
            // handling.
            return super.onMediaButtonEvent(mediaButtonEvent)
        }
        return false
    }

    // Handle pausing media playback from the UI or remote control
    override fun onPause() {
        // The interaction is recorded even when a livestream then ignores the pause.
        UserInteractionTracker.instance().onUserInteraction()
        if (isLivestreamPlayback) return
        scope.launch { store.sendUiAction(PlayerUiAction.UserInteraction.PausePlayback) }
    }

    // Handle play/resume playback from the UI or remote control
    override fun onPlay() {
        UserInteractionTracker.instance().onUserInteraction()
        // Play is allowed during ads and livestreams.
        scope.launch { store.sendUiAction(PlayerUiAction.UserInteraction.ResumePlayback) }
    }

    // Handle rewind action from the UI or remote control
    override fun onRewind() {
        if (isAdPlayback || isLivestreamPlayback) return
        UserInteractionTracker.instance().onUserInteraction()
        scope.launch { store.sendUiAction(PlayerUiAction.UserInteraction.Rewind) }
    }

    // Handle seek actions to a specific position (e.g., SeekBar changes)
    override fun onSeekTo(pos: Long) {
        if (isAdPlayback || isLivestreamPlayback) return
        UserInteractionTracker.instance().onUserInteraction()
        scope.launch {
            // Milliseconds are truncated to whole seconds, so 90500 becomes 90. EndSeeking follows
            // SeekTo in the same coroutine, so their order holds.
            store.sendUiAction(PlayerUiAction.UserInteraction.SeekTo(TimeUnit.MILLISECONDS.toSeconds(pos).toFloat()))
            store.sendUiAction(PlayerUiAction.UserInteraction.EndSeeking)
        }
    }

    // Handle skipping to the next media item from the UI or remote control
    override fun onSkipToNext() {
        if (isAdPlayback || isLivestreamPlayback) return
        UserInteractionTracker.instance().onUserInteraction()
        scope.launch { store.sendUiAction(PlayerUiAction.UserInteraction.PlayNext) }
    }

    // Handle stopping playback from the UI or remote control
    override fun onStop() {
        if (isLivestreamPlayback) return
        UserInteractionTracker.instance().onUserInteraction()
        scope.launch {
            store.sendUiAction(PlayerUiAction.UserInteraction.Close)
        }
    }
}
