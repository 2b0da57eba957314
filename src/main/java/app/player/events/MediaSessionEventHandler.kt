/*
 * Keeps an Android media session in step with player events. For each event, the handler reads the
 * player's position and state, maps the event to a PlaybackStateCompat code kept in a field
 * between calls, and then activates the session, sets its metadata, pushes the playback state or
 * releases it. Events with no mapping keep the previous code.
 */
package app.player.events

import android.support.v4.media.session.PlaybackStateCompat
import app.coroutines2.AppDispatchers
import app.coroutines2.MediaSessionHandler
import de.ixviren.player.core.models.PlayerEvent
import kotlinx.coroutines.withContext
import playback.Player2
import playerstore.EventHandlers

internal class MediaSessionEventHandler(
    private val mediaSessionHandler: MediaSessionHandler,
    private val dispatchers: AppDispatchers
) : EventHandlers.EventHandler2<PlayerEvent> {

    // last playback state reported to the media session
    private var playbackStateCode: Int = PlaybackStateCompat.STATE_NONE

    override suspend fun handleEvent(player: Player2, event: PlayerEvent) {
            // Position and state are read together in a single context switch, before the event is
            // mapped.
            val (newPosition, playerPlaybackState) = withContext(dispatchers.ioDispatcher) {
                player.contentPosition to player.playbackState
            }

            // The field is updated before updateMediaSession runs, so the state that gets pushed
            // is the newly mapped one.
            playbackStateCode = event.mapPlaybackState(
                playerPlaybackStateCompat = playerPlaybackState,
                playbackStateCode = playbackStateCode
            )

            updateMediaSession(
                event = event,
                playerPlaybackState = playerPlaybackState,
                newPosition = newPosition
            )

    }

    /**
     * The playbackStateCode parameter receives the field's current value and is returned unchanged
     * for unlisted events.
     */
    private fun PlayerEvent.mapPlaybackState(
        playerPlaybackStateCompat: Int,
        playbackStateCode: Int
    ): Int = when (this) {
        is PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsPlaying, is PlayerEvent.BeldaToPlayerEvent.PositionUpdate ->
            PlaybackStateCompat.STATE_PLAYING

        is PlayerEvent.BeldaToPlayerEvent.AppForegrounded,
        is PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsPaused -> PlaybackStateCompat.STATE_PAUSED

        is PlayerEvent.BeldaToPlayerEvent.SetupVideoPlayback,
        is PlayerEvent.BeldaToPlayerEvent.SetupLiveVideoPlayback.SetupLiveTvPlayback,
        is PlayerEvent.BeldaToPlayerEvent.SetupLiveVideoPlayback.SetupLiveOdcPlayback,
        is PlayerEvent.BeldaToPlayerEvent.PrepareVideoPlayback,
        is PlayerEvent.BeldaToPlayerEvent.PrepareLiveVideoPlayback,
        is PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsReady,
        is PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsBuffering -> {
            // Example: PlaybackStateIsBuffering while the player reports 2 maps to STATE_PAUSED,
            // while PlaybackStateIsReady with the player at 2 maps to STATE_BUFFERING.
            when {
                // 2: the player itself is buffering
                playerPlaybackStateCompat == 2 && (this is PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsBuffering) -> PlaybackStateCompat.STATE_PAUSED
                else -> PlaybackStateCompat.STATE_BUFFERING
            }
        }

        is PlayerEvent.BeldaToPlayerEvent.Error,
        is PlayerEvent.BeldaToPlayerEvent.AppBackgrounded,
        is PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsEnded -> PlaybackStateCompat.STATE_NONE

        else -> playbackStateCode
    }

    private fun updateMediaSession(
        event: PlayerEvent,
        playerPlaybackState: Int,
        newPosition: Long
    ) {
        // Metadata updates and foregrounding mark the session active. Time-limit screens, native
        // player destruction and backgrounding release it.
        when (event) {
            is PlayerEvent.NativeToNativePlayerEvent.CorePlayerInitialised -> mediaSessionHandler.activate()
            is PlayerEvent.NativeToNativePlayerEvent.UpdateMediaSessionMetadata -> {
                mediaSessionHandler.setMetadata(event.customMediaSessionMetadata)
                mediaSessionHandler.setActive(true)
            }
            is PlayerEvent.BeldaToPlayerEvent.AppForegrounded -> {
                mediaSessionHandler.activate()
                mediaSessionHandler.setActive(true)
                updatePlaybackState(
                    mediaSessionHandler = mediaSessionHandler,
                    playbackState = playbackStateCode,
                    position = newPosition,
                    isActive = true
                )
            }
            PlayerEvent.NativeToNativePlayerEvent.TimeLimitationScreenShown -> mediaSessionHandler.release()

            // These three events are matched by equality rather than by type.
            PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsPlaying,
            PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsPaused,
            PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsBuffering,
            is PlayerEvent.BeldaToPlayerEvent.PositionUpdate -> {
                updatePlaybackState(
                    mediaSessionHandler = mediaSessionHandler,
                    playbackState = playbackStateCode,
                    position = newPosition,
                    isActive = true
                )
            }
            is PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsEnded -> updatePlaybackState(
                mediaSessionHandler = mediaSessionHandler,
                playbackState = playbackStateCode,
                position = newPosition,
                isActive = true
            )
            is PlayerEvent.NativeToNativePlayerEvent.DestroyNativePlayer,
            is PlayerEvent.BeldaToPlayerEvent.AppBackgrounded -> mediaSessionHandler.release()

            else -> { }
        }
    }

    /**
     * Nothing is pushed while the session reports inactive, and the mapped code then waits in the
     * field for a later event. Every caller passes isActive = true.
     */
    private fun updatePlaybackState(
        mediaSessionHandler: MediaSessionHandler,
        playbackState: Int,
        position: Long,
        isActive: Boolean
    ) {
        if (mediaSessionHandler.isActive()) {
            mediaSessionHandler.updatePlaybackState(playbackState, position)
            mediaSessionHandler.setActive(isActive)
        }
    }

}
