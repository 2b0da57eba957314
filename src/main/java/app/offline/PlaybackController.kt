/*
 * Drives an ExoPlayer for downloaded entries and publishes the outcome as a PlaybackState flow.
 * Actions sent to dispatch run through the Runner and are turned into player calls. Loading runs
 * in mainScope: it fetches the entry and its media item from the loader, starts playback, resumes
 * from saved progress and moves the state to Ready. While an entry is loaded, a Player.Listener
 * and a one-second poll keep the Ready state and elapsed position current. reset undoes all of
 * this in a fixed order and saves watch progress through the tracker.
 */
package app.offline

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.SubtitleView
import app.coroutines.Runner
import app.download.DownloadEntry
import app.download.PlaybackState
import app.download.PlayerAction
import app.download.VideoPlayerController
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class PlaybackController(
    private val dataSource: OfflineMediaLoader,
    private val mainScope: CoroutineScope,
    private val mainThreadExecutor: Runner,
    playerFactory: CachedPlayerFactory,
    private val playerListener: OfflinePlaybackTracker,
    private val trackSelector: OfflineTrackSelector,
) : VideoPlayerController {

    /**
     * Both jobs run in mainScope and are cancelled by stopPolling and reset respectively.
     */
    private var pollJob: Job? = null
    private var loadJob: Job? = null
    /**
     * Non-null only between a successful load and the next reset, and listener callbacks check it
     * to ignore events for cleared items.
     */
    private var mediaItem: DownloadEntry? = null
    private var subtitleView: SubtitleView? = null

    /**
     * The player is built on first access, using the selector that trackSelector exposes, so no
     * player exists until an action or load touches it.
     */
    private val playerLazy = lazy {
        playerFactory.createPlayer(trackSelector.exposeTrackSelector())
    }

    private val player: ExoPlayer
        get() = playerLazy.value

    private val playerEventListener = PlayerListener()

    /**
     * Only the app-level volume counts here, so ToggleMute flips based on this value and ignores
     * device mute.
     */
    private val isVolumeZero: Boolean
        get() = player.volume == 0f

    /**
     * Counts device mute as well, and is what the published isMuted reflects.
     */
    private val isEffectivelyMuted: Boolean
        get() = isVolumeZero || player.isDeviceMuted

    /**
     * Refreshed by the poll and after seeks, exposed read-only through Ready.elapsedTime, and
     * handed to the tracker on reset.
     */
    private val position = MutableStateFlow(Duration.ZERO)

    private val stateFlow = MutableStateFlow<PlaybackState>(PlaybackState.Idle)
    override val state: StateFlow<PlaybackState> = stateFlow.asStateFlow()

    /**
     * Every action goes through mainThreadExecutor, so the player and the fields here are only
     * changed from the code that runner executes.
     */
    override fun dispatch(action: PlayerAction) {
        mainThreadExecutor.runBlock {
            dispatchAction(action)
        }
    }

    private fun dispatchAction(action: PlayerAction) {
        when (action) {
            is PlayerAction.StartPlayback -> loadMedia(action = action)
            PlayerAction.Play -> player.play()
            PlayerAction.Pause -> player.pause()
            PlayerAction.Destroy -> release()
            is PlayerAction.AttachSurfaceView -> player.setVideoSurfaceView(action.surfaceView)
            PlayerAction.DetachSurfaceView -> player.setVideoSurfaceView(null)
            is PlayerAction.AttachSubtitleView -> {
                val subtitleView = action.subtitleView
                this.subtitleView = subtitleView
                subtitleView?.setCues(player.currentCues.cues)
            }

            is PlayerAction.DetachSubtitleView -> {
                subtitleView?.setCues(null)
                subtitleView = null
            }

            PlayerAction.SeekBackward -> skipBy(false)
            PlayerAction.SeekForward -> skipBy(true)
            is PlayerAction.SeekToProgress -> {
                // Before the player knows the length, duration is not positive, so the entry's
                // durationSeconds is used instead. For example, 600 seconds and progress 0.5 give
                // 600000 * 0.5 = 300000 ms. With neither value the action is ignored.
                val duration = player.duration.takeIf { it > 0 }
                    ?: mediaItem?.durationSeconds?.seconds?.inWholeMilliseconds ?: return
                seekToPosition((duration * action.progress).toLong())
            }
            PlayerAction.Stop -> stop()
            PlayerAction.ToggleMute -> setMuted(!isVolumeZero)
            PlayerAction.Unmute -> setMuted(false)
            PlayerAction.Mute -> setMuted(true)
            PlayerAction.RemoveSubtitle -> {
                trackSelector.clearTrackOverrides()
            }

            is PlayerAction.SelectAudioTrack -> trackSelector.selectTrack(action.id)
            is PlayerAction.SelectSubtitle -> trackSelector.selectTrackById(action.id)
        }
    }

    private fun skipBy(forward: Boolean) {
        // The target may fall outside the media, for example 5000 - 10000 = -5000 ms;
        // seekToPosition clamps it to 0.
        val skipByMillis = 10_000L
        val newPosition = if (forward) player.currentPosition + skipByMillis
        else player.currentPosition - skipByMillis
        seekToPosition(newPosition)
    }

    private fun seekToPosition(positionInMillis: Long) {
        // No seek happens when no duration is known, because the clamp needs an upper bound.
        val duration = (player.duration.takeIf { it > 0 }
            ?: mediaItem?.durationSeconds?.seconds?.inWholeMilliseconds) ?: return

        player.seekTo(positionInMillis.coerceIn(0, duration))
    }

    private fun loadMedia(action: PlayerAction.StartPlayback) {
        // Saves the previous entry's progress and cancels its jobs, but leaves the state unchanged
        // until Loading is emitted below.
        reset(false)
        loadJob = mainScope.launch {
            val itemId = action.id
            stateFlow.update { PlaybackState.Loading(itemId) }
            val result = dataSource.loadOfflinePlayerData(itemId)
            // A reset or stop while the loader is running cancels this job, so a late result is
            // dropped instead of playing.
            if (!isActive) return@launch
            result.onSuccess { data ->
                val entry = data.entry
                mediaItem = entry
                player.setMediaItem(data.mediaItem)
                // Attaches the listener before prepare, so the buffering and ready changes caused
                // by preparing are observed.
                startPolling()
                player.prepare()
                player.play()
                // Nearly finished entries start over from the beginning
                val progress = if (entry.watchProgress >= 0.95f) {
                    0f
                } else entry.watchProgress
                // Saved progress is a fraction of durationSeconds; for example, 0.5 of 1200 s
                // seeks to 600 s, which is 600000 ms.
                val seekTo = (entry.durationSeconds * progress).toLong()
                if (seekTo > 0) seekToPosition(seekTo.seconds.inWholeMilliseconds)
                // The Ready state is a snapshot of the player taken right after play and the seek;
                // the listener keeps it current after that.
                stateFlow.update {
                    PlaybackState.Ready(
                        item = entry,
                        isBuffering = player.playbackState == Player.STATE_BUFFERING,
                        playWhenReady = player.playWhenReady,
                        isPlaying = player.isPlaying,
                        elapsedTime = position.asStateFlow(),
                        isMuted = isEffectivelyMuted,
                        trackInfo = trackSelector.updateTracks(player.currentTracks)
                    )
                }
            }
            // A failed load resets the controller and reports EntryNotFound through handleError.
            result.onFailure { handleError(PlaybackState.Failure.EntryNotFound(itemId)) }
        }
    }

    private fun stop() = reset(true)

    /**
     * Order matters: progress must be saved while mediaItem and position still hold the old entry,
     * before both are cleared.
     */
    private fun reset(updateState: Boolean) {
        player.stop()
        player.clearMediaItems()
        stopPolling()
        mediaItem?.let { playerListener.updateWatchProgress(it, position.value) }
        position.update { Duration.ZERO }
        loadJob?.cancel()
        loadJob = null
        mediaItem = null
        subtitleView?.setCues(null)
        if (updateState) stateFlow.update { PlaybackState.Idle }
    }

    private fun setMuted(mute: Boolean) {
        player.volume = if (mute) 0f else 1f
        // Only a Ready state changes; in any other state the volume still changes but nothing is
        // published.
        updateLoadedState { it.copy(isMuted = this.isEffectivelyMuted) }
    }

    private fun startPolling() {
        // Calling stopPolling first means repeated starts never register the listener twice or
        // leave an older poll running.
        stopPolling()
        player.addListener(playerEventListener)
        pollJob = mainScope.launch {
            while (isActive) {
                updatePosition()
                delay(1.seconds)
            }
        }
    }

    private fun stopPolling() {
        player.removeListener(playerEventListener)
        pollJob?.cancel()
        pollJob = null
    }

    private fun handleError(error: PlaybackState.Failure) {
        // Clears the player and saves progress, then replaces the state with the failure instead
        // of Idle.
        reset(false)
        playerListener.reportPlayerError(error)
        stateFlow.update { error }
    }

    private fun release() {
        // stop publishes Idle briefly before this ends in Destroyed.
        stop()
        subtitleView = null
        player.setVideoSurfaceView(null)
        player.release()
        stateFlow.update { PlaybackState.Destroyed }
    }

    private inner class PlayerListener : Player.Listener {

        override fun onTracksChanged(tracks: Tracks) {
            updateLoadedState {
                it.copy(trackInfo = trackSelector.updateTracks(tracks))
            }
        }

        override fun onCues(cueGroup: CueGroup) {
            subtitleView?.setCues(cueGroup.cues)
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            updateLoadedState { it.copy(playWhenReady = playWhenReady) }
        }

        override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
            updateLoadedState {
                it.copy(isMuted = isEffectivelyMuted)
            }
        }

        override fun onVolumeChanged(volume: Float) {
            updateLoadedState {
                it.copy(isMuted = isEffectivelyMuted)
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            updateLoadedState {
                // The tracker gets the last polled position, which can lag the player by up to one
                // second.
                playerListener.onPlaybackTick(it.item, isPlaying, position.value)
                it.copy(isPlaying = isPlaying)
            }
        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            // Only user or adjusted seeks refresh the position at once; other jumps wait for the
            // next poll.
            if (reason != Player.DISCONTINUITY_REASON_SEEK && reason != Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT) return
            updatePosition()
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            // Events that arrive after reset cleared the entry are ignored.
            val mediaItem = mediaItem ?: return
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    updateLoadedState {
                        it.copy(isBuffering = true)
                    }
                }

                Player.STATE_READY -> {
                    updateLoadedState {
                        it.copy(isBuffering = false)
                    }
                }

                Player.STATE_ENDED -> {
                    // Detaching the listener here means later events are no longer handled, and
                    // Ended makes any further updateLoadedState call a no-op.
                    stopPolling()
                    stateFlow.update { PlaybackState.Ended(mediaItem) }
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            val mediaItem = this@PlaybackController.mediaItem
            // An error is tied to the entry only if one is loaded; otherwise it is reported as
            // generic.
            val failure = if (mediaItem != null)
                PlaybackState.Failure.PlaybackError(mediaItem, error)
            else PlaybackState.Failure.GenericError(error)
            this@PlaybackController.handleError(failure)
        }
    }

    private fun updatePosition() {
        // Negative player positions are clamped to zero before they are published.
        position.update { player.currentPosition.milliseconds.coerceAtLeast(Duration.ZERO) }
    }

    /**
     * Changes only a Ready state and leaves Loading, Ended, failure and other states untouched, so
     * late callbacks cannot revive them.
     */
    private fun updateLoadedState(update: (PlaybackState.Ready) -> PlaybackState.Ready) {
        stateFlow.update { state ->
            if (state is PlaybackState.Ready) update(state) else state
        }
    }


    private companion object
}
