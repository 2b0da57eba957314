package app.playback2

import ads4.PlayerEvent2 as PlayerEvent
import androidx.media3.ui.SubtitleView
import app.ads.AdSdkInitializer
import app.entitlement.pin.PinKey
import app.favorites2.FavoriteChannelsContentHost
import app.mapping.ContentMapper
import app.player.tracking.PlayerUiListener
import app.session.ExtraMetadata as SessionOwner
import app.session.featureLoggerProperty
import asset.model.AdState
import asset.model.AudioTrackSelection
import asset.model.MediaTrackState
import asset.model.PlaybackActionArgs
import asset.model.PlaybackController
import asset.model.PlaybackPosition
import asset.model.PlaybackState
import asset.model.PlayerAction as PlayerCommand
import asset.model.PlayerPlaybackState
import asset.model.PlayerState
import asset.model.PresentationContext
import asset.model.SubtitleSelection
import cast.request.ChannelPlaybackContent
import cast.request.LiveChannelPlaybackContent
import cast.request.PlaybackContent
import cast.request.PlaylistPlaybackContent
import time.TimeProvider
import playback2.PlaybackConfiguration
import playback2.PlaybackOwner
import playback2.FullFeaturedPlayerViewModel as PlayerAction
import playback2.ScreenDefaults
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class PlaybackPresenter internal constructor(
    initialContent: PlaybackContent,
    private val playbackRequestMapper: ContentMapper,
    private val lastSelectedChannelStore: FavoriteChannelsContentHost,
    private val playerAdSessionTracker: PlayerUiListener,
    private val trackStorage: TrackSelectionStore,
    private val adSdkManager: AdSdkInitializer,
    private val playbackConfiguration: PlaybackConfiguration,
    private val timeProvider: TimeProvider
) : PlaybackModelBase(initialContent) {

    interface PresenterFactory {
        fun create(content: PlaybackContent): PlaybackPresenter
    }

    private val logger by featureLoggerProperty()

    private val player: PlaybackController? @JvmName("currentPlayer") get() = getPlayer()

    private val activeOwner: SessionOwner? get() = findActiveOwner()

    /**
     * Mapped once from the initial content and replaced on every content change, so StartPlayback,
     * PreparePlayback and the PIN path always use the latest content.
     */
    private var currentRequest = playbackRequestMapper.map(initialContent)

    override fun onContentChanged(
        oldContent: PlaybackContent,
        newContent: PlaybackContent
    ) {
        // Update the current request with the new content
        currentRequest = playbackRequestMapper.map(newContent)

        // Runs before the player check, so the last selected channel is stored even when no player
        // is attached.
        updateSession(newContent)

        // Without a player only the request and the session are updated; playback waits until a
        // player exists.
        val player = player ?: return // Exit if player is not available

        val currentAsset = player.playbackState.value.asset.asset
        val isSameContent = newContent.contentId == currentAsset?.id
        val playerReady = isPlayerReady(player)

        // Only update metadata when the same content is already loaded in an active player.
        if (isSameContent && !playerReady) {
            // If the content is the same but needs to update metadata
            player.dispatch(PlayerCommand.UpdateMetadata(currentRequest.assetMetadata))
        } else {
            // If the content is different or the player is idle or failed, prepare and start playback
            dispatchPresentationContext(activeOwner, newContent)
            // Uses isPlayWhenReady to choose between starting playback and only preparing it.
            togglePlayback(player)
        }
    }

    override fun onClientActivated(
        owner: SessionOwner,
        currentContent: PlaybackContent
    ) {
        // This method handles attaching the session owner and updating the state accordingly.

        // Remember the last selected channel.
        updateSession(currentContent)

        // Determine the appropriate action based on the owner type and content.
        dispatchPresentationContext(owner,currentContent)
    }

    override fun onRelease() {
    }


    override fun onPlayerAttached(player: PlaybackController) {
    }

    override fun onPlayerDetached(player: PlaybackController) {
    }

    // Re-apply the stored track preferences to the current tracks.
    override fun onPlaybackStateChanged(state: PlayerPlaybackState) {
        // Runs on every state change, so both helpers must dispatch nothing once the preferred
        // track is active.
        selectAudioTrack(state.mediaTrackState.audioTrackSelection)
        selectSubtitleTrack(state.mediaTrackState.subtitleSelection)
    }

    /**
     * Idle or failed players get a fresh StartPlayback; a paused player resumes in place; an
     * already playing player receives no command.
     */
    private fun startPlayback() {
        val player = player ?: return // Exit if player is not available
        if (isPlayerReady(player)) {
            logger.w { "Starting playback for ${currentRequest}" }
            player.dispatch(PlayerCommand.StartPlayback(currentRequest))
        } else {
            // Handle non-idle player state or perform other actions
            if (player.playbackInfo.value !is PlayerState.PlayingState) {
                val currentAsset = player.playbackState.value.asset
                // Live streams that cannot seek, or when instant restart is off, jump to the live
                // point before resuming; skipped while an ad runs.
                if (!isAdPlaying() &&
                    currentAsset is PlaybackState.Live && (!currentAsset.isSeekable || !playbackConfiguration.instantRestartEnabled())
                ) {
                    // Skip to live point or default position for non-seekable or instant restart off
                    player.dispatch(PlayerCommand.SeekToDefaultPosition)
                }

                // Start playback from the current position
                player.dispatch(PlayerCommand.Play)
            }
        }
    }

    /**
     * Check if the player is in a state where it's ready to start new content.
     */
    private fun isPlayerReady(player: PlaybackController): Boolean {
        // Idle or error means nothing usable is loaded, so a new StartPlayback is needed rather
        // than Play.
        val state = player.playbackInfo.value
        return state is PlayerState.IdleState || state is PlayerState.ErrorState
    }

    private fun togglePlayback(player: PlaybackController) {
        // Check if playback should start as soon as the player is ready
        val isPlaying = player.playbackState.value.playWhenReady

        when {
            isPlaying -> {
                // Player should play when ready, so start playback
                player.dispatch(PlayerCommand.StartPlayback(currentRequest))
            }
            else -> {
                // Prepare the player to ensure it's in the correct state
                player.dispatch(PlayerCommand.PreparePlayback(currentRequest))
            }
        }
    }

    private fun updateSession(content: PlaybackContent) {
        val owner = activeOwner
        // Only channel content is remembered, and never while the owner is a ScreenDefaults.
        if (owner != null && content is ChannelPlaybackContent && owner !is ScreenDefaults) {
            lastSelectedChannelStore.showContent(content)
        }
    }

    private fun dispatchPresentationContext(
        activeOwner: SessionOwner?,
        content: PlaybackContent
    ) {
         // Playlists always use the curated-list context; other content needs a PlaybackOwner,
         // otherwise no context is dispatched.
         val context = when (content) { // Determine the new presentation context
            is PlaylistPlaybackContent -> PresentationContext.curatedList
            else -> PresentationContext((activeOwner as? PlaybackOwner)?.ownerId ?: return)
        }

        val player = player ?: return

        // A running ad is stopped before a context other than default is applied.
        if (context != PresentationContext.default && isAdPlaying()) {
            logger.w { "Stop current ad before setting presentation context" }
            player.dispatch(PlayerCommand.Stop)
        }
        logger.w { "Dispatching presentation context: $context" }
        player.dispatch(PlayerCommand.UpdatePresentationContext(context))
    }

    private fun publishEvent(event: PlayerEvent) {
        val player = player ?: return
        // The player is paused even when the ad SDK is not initialized; the event is then
        // forwarded only if initializationStatus is non-null.
        player.dispatch(PlayerCommand.Pause)
        adSdkManager.getInitializationStatus()?.dispatch(event)
    }

    override fun handleAction(action: PlayerAction) {
        when (action) {
            PlayerAction.PlayAction -> {
                startPlayback()
            }

            PlayerAction.SeekToDefaultPositionAction -> {
                player?.dispatch(PlayerCommand.SeekToDefaultPosition)
            }

            PlayerAction.StopAction -> {
                player?.dispatch(PlayerCommand.Stop)
            }

            is PlayerAction.UpdatePlayWhenReadyAction -> {
                val newValue = action.newValue
                player?.dispatch(if (newValue) PlayerCommand.Play else PlayerCommand.Pause)
            }

            PlayerAction.ToggleMuteAction -> {
                player?.dispatch(PlayerCommand.ToggleMute)

            }

            PlayerAction.MuteAction -> {
                player?.dispatch(PlayerCommand.Mute)
            }

            PlayerAction.UnmuteAction -> {
                player?.dispatch(PlayerCommand.Unmute)
            }

            is PlayerAction.AttachSurfaceViewAction -> {
                val newSurfaceView = action.surfaceView
                player?.dispatch(PlayerCommand.AttachSurfaceView(newSurfaceView))
                playerAdSessionTracker.onViewDetached(newSurfaceView)

            }

            PlayerAction.DetachSurfaceViewAction -> {
                player?.dispatch(PlayerCommand.DetachSurfaceView)
                playerAdSessionTracker.onViewDetached(null)

            }

            PlayerAction.PauseFromAppAction -> {
                publishEvent(PlayerEvent.Paused)

            }
            PlayerAction.PauseFromUserAction -> {
                publishEvent(PlayerEvent.PauseClicked)

            }
            PlayerAction.RestartAction -> {
                val player = player ?: return // Exit if player is not available
                val currentAsset = player.playbackState.value.asset

                val updateAction = if (currentAsset is PlaybackState.Live) {
                    // Retrieve program and ensure it's not null
                    val live = content.value as? LiveChannelPlaybackContent
                    val program = live?.program ?: return // Exit if program is null

                    // Restart needs both live content and a known program start; otherwise nothing
                    // is dispatched.
                    val instant = program.startTime ?: return // Exit if startTime is null

                    // Calculate seek time
                    val seekTime = timeProvider.currentTime
                        .minusMillis(currentAsset.windowDuration.inWholeMilliseconds)
                        .plusSeconds(10)

                    // Take the later instant between program start time and calculated seek time
                    val laterInstant = maxOf(instant, seekTime
                    )

                    PlayerCommand.SeekLivestream(
                        laterInstant
                    )
                } else {
                    PlayerCommand.SeekToDefaultPosition
                }

                // Dispatch the action
                updateAction?.let { player.dispatch(it) }
            }

            is PlayerAction.SeekToAction -> {
                val progress = action.progress
                seekToProgress(progress)
            }
            PlayerAction.ForwardAction -> seekBy(10.seconds)
            PlayerAction.BackwardAction -> seekBy((-10).seconds)
            is PlayerAction.SelectAudioTrackAction -> {
                val id = action.id
                player?.dispatch(PlayerCommand.SelectAudioTrack(id))

                // The label, not the id, is stored, because selectAudioTrack matches stored
                // preferences by label. An id missing from the current tracks leaves the
                // preference unchanged.
                val selectedTrackLabel = currentSelection()?.audioTrackSelection?.audioTracks?.firstOrNull {
                    it.id == id
                }
                selectedTrackLabel?.let { trackStorage.setSelectedAudio(it.label) }
            }
            is PlayerAction.SelectSubtitleAction -> {
                val id = action.id
                player?.dispatch(PlayerCommand.SelectSubtitle(id))

                val selectedTrackLabel = currentSelection()?.subtitleSelection?.subtitles?.firstOrNull {
                    it.id == id
                }
                selectedTrackLabel?.let { trackStorage.setSelectedSubtitle(it.label) }
            }

            PlayerAction.RemoveSubtitleAction -> {
                // Clearing the stored label first stops onPlaybackStateChanged, which the player may
                // call while it removes the subtitle, from selecting it again.
                trackStorage.clearSelectedSubtitle()
                player?.dispatch(PlayerCommand.RemoveSubtitle)
            }

            is PlayerAction.AttachSubtitleViewAction -> {
                val view: Any = action.mobileSubtitles
                // Only a SubtitleView is attached; any other value, including null, is ignored.
                if (view is SubtitleView) {
                    // Attach the view to the media controller if it's of type SubtitleView
                    player?.dispatch(PlayerCommand.AttachSubtitleView(view))

                }
            }

            PlayerAction.DetachSubtitleViewAction -> {
                player?.dispatch(PlayerCommand.DetachSubtitleView)
            }

            is PlayerAction.PlayWithPinAction -> {
                val pin = action.pin
                submitPin(pin)
            }

            is PlayerAction.SetFullscreenAction -> {
                playerAdSessionTracker.onFullScreenChanged(action.isFullscreen)
            }
            is PlayerAction.AddAdObstructionAction ->{
                playerAdSessionTracker.onViewAttached(action.view)
            }
            is PlayerAction.RemoveAdObstructionAction ->{
                playerAdSessionTracker.onViewRemoved(action.view)
            }
            PlayerAction.AdClickedThroughAction ->{
                playerAdSessionTracker.onReady()
            }
        }
    }

    private fun currentSelection(): MediaTrackState? {
       return player?.playbackState?.value?.mediaTrackState
    }

    private fun selectAudioTrack(audioTrackSelection: AudioTrackSelection?) {
        // Retrieve selected audio track label from storage
        val selectedTrackLabel = trackStorage.selectedAudio

        // If no label is stored or audioTrackState is null, return early
        if (selectedTrackLabel.isNullOrBlank() || audioTrackSelection == null) return

        // Find the track that matches the stored label and is different from the selected one
        val trackToSelect = audioTrackSelection.audioTracks.firstOrNull {
            // Labels match case-insensitively. Excluding the selected id means no command is sent
            // once the preference is applied.
            it.label.equals(selectedTrackLabel, ignoreCase = true) && it.id != audioTrackSelection.selectedId
        } ?: return // If no matching track is found, return early

        // Select the track in the media controller
        player?.dispatch(PlayerCommand.SelectAudioTrack(trackToSelect.id))
    }

    private fun selectSubtitleTrack(subtitleSelection: SubtitleSelection?) {
        // Retrieve selected subtitle track label from storage
        val selectedTrackLabel = trackStorage.selectedSubtitle

        // If no label is stored or subtitleTrackState is null, return early
        if (selectedTrackLabel.isNullOrBlank() || subtitleSelection == null) return

        // Find the track that matches the stored label and is different from the selected one
        val trackToSelect = subtitleSelection.subtitles.firstOrNull {
            it.label.equals(selectedTrackLabel, ignoreCase = true) && it.id != subtitleSelection.selectedId
        } ?: return // If no matching track is found, return early

        // Select the track in the media controller
        player?.dispatch(PlayerCommand.SelectSubtitle(trackToSelect.id))
    }

    /**
     * Restarts the current request with the PIN attached under PinKey.
     */
    private fun submitPin(pin: String) {
        player?.dispatch(
            PlayerCommand.StartPlayback(
                currentRequest,
                PlaybackActionArgs.Builder {
                    put(PinKey, pin)
                }.build()
            )
        )
    }

    private fun seekToProgress(progress: Float) {
        // Out-of-range input is clamped, e.g. 1.3 seeks to the end and −0.2 to the start.
        val clampedProgress = progress.coerceIn(0f, 1f)

        logger.w { "Seeking to progress $clampedProgress" }

        seekByCalculator { asset ->
            progressToMs(clampedProgress, asset)
        }
    }

    private fun seekBy(offset: kotlin.time.Duration) {
        logger.w { "Seeking by ${offset.inWholeSeconds}s" }

        seekByCalculator { asset ->
            offsetToPosition(offset, asset)
        }
    }

    /**
     * Seeks apply only to on-demand assets; live or other assets are logged and ignored.
     */
    private fun seekByCalculator(calculateTargetMs: (PlaybackState.OnDemand) -> Long) {
        val player = player
        if (player == null) {
            logger.logError { "Seek failed: Player not available" }
            return
        }

        when (val asset = player.playbackState.value.asset) {
            is PlaybackState.OnDemand -> {
                val targetPositionMs = calculateTargetMs(asset)
                player.dispatch(PlayerCommand.SeekToPosition(targetPositionMs))
            }
            else -> {
                logger.logError { "Seek failed: Not an on-demand asset" }
            }
        }
    }

    private fun isAdPlaying(): Boolean {
        return getPlayer()?.playbackState?.value?.ads is AdState.AdRunning
    }

    companion object {
        const val DEFAULT_SIZE = 8

        // Converts a progress fraction (0f to 1f) to milliseconds for the given asset duration.
        private fun progressToMs(progress: Float, asset: PlaybackState.OnDemand): Long {
            // Example: a 5,400,000 ms asset at progress 0.25 seeks to 1,350,000 ms.
            return (asset.duration.inWholeMilliseconds * progress).toLong()
        }

        // Offsets the current position by the given duration, clamps it within valid range, and converts it to milliseconds.
        private fun offsetToPosition(offset: kotlin.time.Duration, asset: PlaybackState.OnDemand): Long {
            // Requires a Linear position; any other PlaybackPosition throws ClassCastException.
            val progress = asset.progress.value as PlaybackPosition.Linear
            val currentPosition = progress.elapsedTime
            val newPosition = currentPosition + offset
            // Example: 5 s elapsed with a −10 s offset gives 0 ms; +10 s near the end stops at the
            // duration.
            val clampedPosition = newPosition.coerceIn(Duration.ZERO, asset.duration)
            return clampedPosition.inWholeMilliseconds
        }
    }
}
