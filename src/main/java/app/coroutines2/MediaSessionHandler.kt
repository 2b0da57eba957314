/*
 * Owns one MediaSessionCompat, created by activate and torn down by release, and publishes
 * playback states whose allowed actions depend on the state. Each state it builds is also handed
 * to MediaSessionCallbacks, which checks those actions when a second play/pause press comes
 * quickly. The other methods do nothing while no session exists, so activate has to run first.
 */
package app.coroutines2

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import analytics4.PlayerStateHub
import de.ixviren.player.core.models.CustomMediaSessionMetadata
import de.ixviren.player.core.models.PlayerInteraction
import de.ixviren.player.core.models.toMediaMetadataCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MediaSessionHandler(
    private val applicationContext: Context,
    private val store: PlayerStateHub,
    private val scope: CoroutineScope,
    private val mediaSessionCallbacks: MediaSessionCallbacks = MediaSessionCallbacks(store, scope)
) {

    private var mediaSession: MediaSessionCompat? = null

    fun release() {
        // Sent while the session still exists, so controllers see STATE_NONE with no actions; it
        // is skipped if the session is already inactive.
        updatePlaybackState(playbackState = PlaybackStateCompat.STATE_NONE, 0L)
        mediaSession?.apply {
            isActive = false
            release()
        }
        mediaSession = null
    }

    fun isActive() = mediaSession?.isActive ?: false

    fun activate() {
        // Repeated calls keep the existing session, so the callback and token are set only once
        // per session.
        if (mediaSession != null) return
        mediaSession = MediaSessionCompat(
            applicationContext,
            "MediaSessionHandler").apply {
            setCallback(mediaSessionCallbacks)
            isActive = true
            setPlaybackState(
                buildPlaybackState(
                    playbackState = PlaybackStateCompat.STATE_BUFFERING,
                    position = 0L
                )
            )
            // The token reaches the store asynchronously, after the session is already active and
            // buffering.
            scope.launch {
                store.sendInteraction(PlayerInteraction.SetMediaController(sessionToken))
            }
        }
    }

    fun setActive(isActive: Boolean) {
        mediaSession?.run {
            this.isActive = isActive
        }
    }

    fun setMetadata(customMediaSessionMetadata: CustomMediaSessionMetadata) {
        mediaSession?.let {
            it.setMetadata(customMediaSessionMetadata.toMediaMetadataCompat())
        }
    }

    fun updatePlaybackState(playbackState: Int, position: Long) {
        mediaSession?.run {
            // This return leaves updatePlaybackState, so an inactive session gets no new state.
            if (!isActive) return
        }
        mediaSession?.setPlaybackState(buildPlaybackState(playbackState, position))
    }

    private fun buildPlaybackState(playbackState: Int, position: Long): PlaybackStateCompat {
        val state = PlaybackStateCompat.Builder().apply {
            setActions(playbackActions(playbackState))
            setState(playbackState, position, 1f)
        }.build()
        // Every built state, including the initial buffering one, replaces the one the callbacks
        // use for the skip-to-next check.
        mediaSessionCallbacks.setPlaybackState(state)
        return state
    }

    /**
     * Only playing and paused states list actions, and paused swaps ACTION_PAUSE for ACTION_PLAY.
     * Any other state, e.g. STATE_BUFFERING, gets 0, so quick second play/pause presses are never
     * swallowed then.
     */
    private fun playbackActions(playbackState: Int) = when (playbackState) {
        PlaybackStateCompat.STATE_PLAYING -> {
            PlaybackStateCompat.ACTION_PLAY_PAUSE or
            PlaybackStateCompat.ACTION_STOP or
            PlaybackStateCompat.ACTION_SEEK_TO or
            PlaybackStateCompat.ACTION_REWIND or
            PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
            PlaybackStateCompat.ACTION_PAUSE or
            PlaybackStateCompat.ACTION_FAST_FORWARD
        }
        PlaybackStateCompat.STATE_PAUSED -> {
            PlaybackStateCompat.ACTION_PLAY_PAUSE or
            PlaybackStateCompat.ACTION_STOP or
            PlaybackStateCompat.ACTION_SEEK_TO or
            PlaybackStateCompat.ACTION_PLAY or
            PlaybackStateCompat.ACTION_REWIND or
            PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
            PlaybackStateCompat.ACTION_FAST_FORWARD
        }
        else -> 0L
    }
}
