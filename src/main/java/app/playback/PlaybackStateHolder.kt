/*
 * Turns a Player2's listener callbacks into two StateFlows for observers to collect: state holds
 * the latest PlayerEvent2, and playback holds the last Playing or Paused status with its position
 * and duration. One listener is registered at construction and writes to both private mutable
 * flows. Each callback replaces the current value rather than queueing it, so collectors see only
 * the most recent event.
 */
package app.playback

import app.model.MetadataPlayerError
import app.model.PlaybackContent
import app.model.PlaybackState
import app.model.Player2
import app.model.PlayerListener
import de.ixviren.interactivity.eve.ui.playback.PlaybackStatus
import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import media.playback.payload.ContentPlaybackRequest

class PlaybackStateHolder(
    private val omniPlayer: Player2,
) {
    /**
     * Starts at Idle before the player reports anything and is exposed read-only through state.
     */
    private val mutableStateFlow: MutableStateFlow<PlayerEvent2> = MutableStateFlow(PlayerEvent2.Idle)
    val state: StateFlow<PlayerEvent2> = mutableStateFlow.asStateFlow()
    /**
     * Starts at Initial and changes only when the player reports Playing or Paused.
     */
    private val mutablePlaybackFlow: MutableStateFlow<PlaybackStatus> = MutableStateFlow(PlaybackStatus.Initial)
    val playback: StateFlow<PlaybackStatus> = mutablePlaybackFlow.asStateFlow()

    init {
        // Registering in init means callbacks that arrive right after construction already reach
        // the flows.
        omniPlayer.addPlayerListener(PlayerEventListener())
    }

    interface Factory {
        fun create(omniPlayer: Player2): PlaybackStateHolder
    }

    private inner class PlayerEventListener : PlayerListener {
        override fun onStateChanged(state: PlaybackState) {
            // ContentLoading and ContentPreparing both collapse into ContentPreparing, so
            // observers cannot tell them apart.
            val playerEvent2 = when (state) {
                PlaybackState.Playing -> PlayerEvent2.PlaybackStarted
                PlaybackState.Ended -> PlayerEvent2.PlaybackEnded
                PlaybackState.Paused -> PlayerEvent2.PlaybackPaused
                PlaybackState.Idle -> PlayerEvent2.Idle
                // Error maps to null, so neither flow changes here and state keeps its previous
                // event; onError publishes the error itself.
                PlaybackState.Error -> null
                PlaybackState.ContentLoading, PlaybackState.ContentPreparing -> PlayerEvent2.ContentPreparing
                PlaybackState.Buffering -> PlayerEvent2.ContentBuffering
                PlaybackState.Released -> PlayerEvent2.PlaybackReleased
            }

            // Position and duration are read from the player when the callback fires. For example,
            // a pause at 42000 of 60000 yields Paused(42000, 60000).
            val event = when(state) {
                is PlaybackState.Paused -> PlaybackStatus.Paused(omniPlayer.getPosition(), omniPlayer.getDuration())
                PlaybackState.Playing -> PlaybackStatus.Playing(omniPlayer.getPosition(), omniPlayer.getDuration())
                else -> null
            }

            if (playerEvent2 != null) {
                mutableStateFlow.update { playerEvent2 }
            }
            // Keeps the current event when playerEvent2 is null, which happens only for Error.
            mutableStateFlow.update {
                playerEvent2 ?: it
            }
            // States other than Playing and Paused keep the previous status, so after Ended,
            // playback still holds the last Playing or Paused values.
            mutablePlaybackFlow.update {
                event ?: it
            }
        }

        override fun onLiveWindowChanged(
            from: Instant,
            to: Instant,
        ) {
            // Overwrites whatever state held, so a following progress tick can replace this event
            // before a slow collector reads it.
            mutableStateFlow.update {
                PlayerEvent2.SeekToInstant(from, to)
            }
        }

        override fun onContentChanged(content: PlaybackContent) {
            mutableStateFlow.update {
                PlayerEvent2.ContentPrepared
            }
        }

        override fun onPlaylistChanged(
            playlistIndex: Int,
            playlist: List<ContentPlaybackRequest>
        ) {
            mutableStateFlow.update {
                PlayerEvent2.PlaylistIndexChanged(playlistIndex, playlist)
            }
        }

        override fun onProgressChanged(progress: Long) {
            mutableStateFlow.update {
                PlayerEvent2.PositionChange(progress)
            }
        }

        override fun onSeekTo(
            from: Long,
            to: Long,
        ) {
            mutableStateFlow.update {
                PlayerEvent2.SeekToPosition(from, to)
            }
        }

        override fun onError(error: MetadataPlayerError) {
            mutableStateFlow.update {
                PlayerEvent2.Error(error)
            }
        }
    }
}
