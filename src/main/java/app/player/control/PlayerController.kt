/*
 * Wraps a Player2 instance and turns its control and callbacks into observable state. Callers send
 * actions through dispatch, which runs them on playerExecutor; each action is logged, given to the
 * tracker and the listeners, and then turned into Player2 calls. The two inner listeners,
 * registered at construction, turn player callbacks into two state flows: the lifecycle state and
 * the playback view state. Separate position flows are shared by reference inside the
 * PlaybackState and AdState values, so positions can change without replacing the playback state.
 * Every state change and event is passed to the listeners as it happens, and events are also
 * offered to a buffered channel.
 */
package app.player.control

import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import app.logging.Logger
import app.model.MediaEventListener
import app.model.MetadataPlayerError
import app.model.OmniPlayerState
import app.model.PlaybackContent
import app.model.Player2
import app.model.SeekTarget
import app.player.tracking.PlayerEventTracker
import app.streaming.PlayerConfig
import asset.model.AdLinks
import asset.model.AdState
import asset.model.MediaAsset
import asset.model.MediaTrackState
import asset.model.PlaybackController
import asset.model.PlaybackPosition
import asset.model.PlaybackRequest
import asset.model.PlaybackState
import asset.model.PlayerAction
import asset.model.PlayerEvent2
import asset.model.PlayerEventType
import asset.model.PlayerListener
import asset.model.PlayerPlaybackState
import asset.model.PlayerState
import asset.model.StreamType
import asset.model.VideoSurfaceDimensions
import asset.model.createPlayer3Logger
import media.playback.payload.ContentPlaybackRequest
import media.playback.payload.Event
import media.playback.payload.Event2
import media.playback.payload.MediaEventPayload
import media.playback.payload.PlayerEvent2Lifecycle
import garriria.PlayerErrorListener
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import java.time.Instant
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Coordinates player control, state, and event flows from underlying OmniPlayer.
 */
internal class PlayerController(
    private val omniPlayer: Player2,
    private val playerTracker: PlayerEventTracker,
    private val playerConfig: PlayerConfig,
    playerListeners: Set<PlayerListener>,
    private val mediaPlaybackRequestMapper: AssetContentMapper,
    private val errorStateMapper: PlayerErrorMapper,
    private val recovery: ConnectivityRecovery,
    private val playerErrorTracker: PlayerErrorListener,
    private val playerExecutor: PlayerBlockRunner
) :
    PlaybackController {
    /**
     * This is a mutable copy of the constructor set, so RegisterListener, UnregisterListener and
     * resetPlayer never change the caller's set. Because it is a set, a listener given both here
     * and in playerConfig is only kept once.
     */
    private val listeners: MutableSet<PlayerListener> = playerListeners.toMutableSet()

    init {
        // This runs before the field initializers below it, and the listeners field is declared
        // above it, so it is already set.
        listeners.addAll(playerConfig.listeners)
    }

    interface PlayerControllerFactory {

        fun create(omniPlayer: Player2): PlayerController
    }

    /**
     * The updater calls updatePlaybackState through a function reference, and the second init
     * block hands it to omniPlayer.
     */
    private val playbackStateUpdater = PlaybackStateUpdater(::updatePlaybackState)

    private val logger: Logger by createPlayer3Logger()

    /**
     * This flow is shared with every PlaybackState.Live built in applyRequestState. isSeeked is
     * set by SeekLivestream, cleared by SeekToDefaultPosition on live content, and reset by
     * resetPositions.
     */
    private val liveTimeState =
        MutableStateFlow(
            PlaybackPosition.Live(
                currentTimestamp = Instant.now(),
                behindLiveEdgeOffset = Duration.ZERO,
                isSeeked = false
            )
        )
    /**
     * This flow is shared with every PlaybackState.OnDemand. Progress, live-window and seek
     * callbacks move it forward, but only while the current asset's type is Vod.
     */
    private val onDemandPosition = MutableStateFlow(PlaybackPosition.Linear(Duration.ZERO))
    /**
     * This holds ad playback progress. It is set back to zero each time onContentLoad sees an ad
     * start, and it is exposed through AdState.Playing.
     */
    private val bufferPosition = MutableStateFlow(PlaybackPosition.Linear(Duration.ZERO))

    private val lifecycleState: MutableStateFlow<PlayerState> =
        MutableStateFlow(PlayerState.IdleState)
    /**
     * The mute flag is read from the player once, at construction, and after that is kept up to
     * date by onVolumeChanged.
     */
    private val playbackState =
        MutableStateFlow(
            PlayerPlaybackState(
                assetState = PlaybackState.None,
                adState = AdState.None,
                isMuted = omniPlayer.isMuted(),
                forceHideMediaControlsOverSurfaceView = true,
                videoSurfaceDimensions = VideoSurfaceDimensions.EMPTY,
                selectedMediaTrackState = MediaTrackState(null, null)
            ),
        )

    /**
     * sendEvent uses trySend, which never suspends. If the buffer is full, the event is not added
     * to the channel, but the listeners still receive it.
     */
    private val eventChannel = Channel<PlayerEvent2>(Channel.BUFFERED, BufferOverflow.SUSPEND)
    private val events: Flow<PlayerEvent2> = eventChannel.receiveAsFlow()

    /**
     * This is overwritten on every analytics event. An event without ad info stores AdLinks with
     * both links null.
     */
    private val metadataState: MutableStateFlow<AdLinks?> = MutableStateFlow(null)

    init {

        // Once these are registered, the player can call back at any time. Every field they use
        // must therefore be initialized above this block.
        omniPlayer.setMediaEventListener(AnalyticsEventListener())
        omniPlayer.addPlayerListener(PlayerEventListener())
        omniPlayer.setStateUpdater(playbackStateUpdater)

        // The tracker is bound to the underlying ExoPlayer once, for the whole life of the
        // controller.
        attachPlayer(omniPlayer.getExoPlayer())
    }

    private val lifecycle: StateFlow<PlayerState> = lifecycleState.asStateFlow()
    private val playbackStateFlow: StateFlow<PlayerPlaybackState> = playbackState.asStateFlow()

    /**
     * This runs on the player's Error state. The positions are reset and DestroyedState is sent
     * while the listeners are still registered, so they see both changes. After that the set is
     * cleared, so later updates reach no listener. Last, the executor is cancelled.
     */
    private fun resetPlayer() {
        resetPositions()
        updateLifecycleState { PlayerState.DestroyedState }
        listeners.clear()
        playerExecutor.cancel()

    }

    /**
     * Every action, including ReportOnly, is logged, tracked and passed to the listeners before it
     * is carried out.
     */
    private fun handleAction(action: PlayerAction, player: Player2) {
        logger.activeSink()?.logWarning(null) { "Received action $action" }
        recordAction(action)
        notifyAction(action)
        when (action) {
            is PlayerAction.PreparePlayback -> loadRequest(player, action.request)
            is PlayerAction.StartPlayback -> {
                // The request is loaded and the asset state is rebuilt before play is called.
                loadRequest(player, action.args)
                player.play()
            }

            is PlayerAction.ToggleMute -> {
                // The toggle reads the player's own mute flag, not the cached isMuted in the
                // playback state.
                if (player.isMuted()) {
                    player.unmute()
                } else {
                    player.mute()
                }
            }

            is PlayerAction.Mute -> player.mute()
            is PlayerAction.Unmute -> player.unmute()
            is PlayerAction.AttachSurfaceView -> player.setSurfaceView(action.surfaceView)
            is PlayerAction.DetachSurfaceView -> player.setSurfaceView(null)
            PlayerAction.Pause -> player.pause()
            PlayerAction.Play -> player.play()
            is PlayerAction.SeekLivestream -> {

                // The live position is marked as seeked before the seek is issued, so observers of
                // the time code see the flag change first.
                liveTimeState.update { update -> update.copy(isSeeked = true) }

                player.seekTo(
                    SeekTarget.SeekToLive(action.timeStamp),
                )
            }

            is PlayerAction.SeekToPosition -> player.seekTo(
                SeekTarget.SeekToPosition(action.positionInMillis)
            )

            PlayerAction.SeekToDefaultPosition -> {
                // isSeeked is cleared only when the current asset, read from the playback state,
                // is Live.
                if (currentContent()?.type == StreamType.Live) {
                    liveTimeState.update { update -> update.copy(isSeeked = false) }
                }

                player.seekTo(SeekTarget.SeekToDefault)
            }

            is PlayerAction.SelectAudioTrack -> player.selectAudioTrack(action.id)
            is PlayerAction.AttachSubtitleView -> player.setSubtitleView(action.subtitleView)
            PlayerAction.DetachSubtitleView -> player.detachSubtitleView()
            is PlayerAction.SelectSubtitle -> player.selectSubtitle(action.id)
            PlayerAction.RemoveSubtitle -> player.removeSubtitle()
            // only passed on to the tracker and the listeners
            is PlayerAction.ReportOnly -> Unit
            // Unlike resetPlayer, this sets IdleState rather than DestroyedState, keeps the
            // listeners and cancels the player, not the executor.
            PlayerAction.Destroy -> {
                updateLifecycleState { PlayerState.IdleState }
                resetPositions()
                player.cancel()
            }

            is PlayerAction.UpdatePresentationContext -> {
                // The player is released only if the lifecycle has moved past Idle and Pending. An
                // idle or pending player is left as it is.
                val state = getPlaybackInfo().value
                if (state !is PlayerState.IdleState && state !is PlayerState.PendingState) {
                    player.release()
                }
            }

            is PlayerAction.UpdateMetadata -> player.release()
            is PlayerAction.RegisterListener -> listeners.add(action.listener)
            is PlayerAction.UnregisterListener -> listeners.remove(action.listener)
            is PlayerAction.PlaylistAction -> player.loadPlaylist(mediaItems(action.items))
        }
    }

    private fun notifyLifecycle(state: PlayerState) {
        listeners.forEach { listener ->

            listener.onPlayerState(state)
        }
    }

    private fun notifyPlayback(state: PlayerPlaybackState) {
        listeners.forEach { listener ->
            listener.onViewState(state)
        }
    }

    /**
     * This gets the asset from whichever PlaybackState is current. It returns null for None, and
     * callers then skip any update that depends on the stream type.
     */
    private fun currentContent(): MediaAsset? {
        val assetState = playbackState.value.assetState
        return when (assetState) {
            is PlaybackState.Live -> assetState.asset
            is PlaybackState.OnDemand -> assetState.asset
            PlaybackState.None -> null
        }
    }

    private fun mapEvent(event: Event): PlayerEvent2? = null

    /**
     * Only five lifecycle values produce a PlayerEvent2. Every other value returns null, so it
     * reaches the tracker but not the channel or the listeners.
     */
    private fun mapLifecycleEvent(event: PlayerEvent2Lifecycle): PlayerEvent2? {
        return when (event) {
            PlayerEvent2Lifecycle.LIFECYCLE_START -> PlayerEvent2.MediaEvent(
                event = PlayerEventType.CONTENT_SOURCE_LOAD_STARTED
            )

            PlayerEvent2Lifecycle.CONTENT_BEGIN -> PlayerEvent2.MediaEvent(
                event = PlayerEventType.CONTENT_STARTED
            )

            PlayerEvent2Lifecycle.CONTENT_SWITCH -> PlayerEvent2.MediaEvent(
                event = PlayerEventType.CONTENT_SWITCH
            )

            PlayerEvent2Lifecycle.CONTENT_COMPLETE -> PlayerEvent2.MediaEvent(
                event = PlayerEventType.CONTENT_FINISHED
            )

            PlayerEvent2Lifecycle.STOP -> PlayerEvent2.MediaEvent(
                event = PlayerEventType.STOPPED
            )

            else -> null
        }
    }

    /**
     * Each request is mapped the same way loadRequest maps a single one, and the order is kept.
     */
    private fun mediaItems(requests: List<PlaybackRequest>): List<ContentPlaybackRequest> {
        return requests.map { request ->
            mediaPlaybackRequestMapper.createContent(request.asset, request.assetMetadata, request.initialPosition)
        }
    }

    private fun attachPlayer(exoPlayer: ExoPlayer) {
        playerTracker.bindPlayer(exoPlayer)
    }

    private fun notifyAction(action: PlayerAction) {
        listeners.forEach { listener ->
            listener.onAction(action)
        }
    }

    private fun emitEvent(event: PlayerEvent2) {
        listeners.forEach { listener ->
            listener.onEvent(event)
        }
    }

    /**
     * The asset state is rebuilt only after load returns, from the request's own asset type, not
     * from anything the player reports.
     */
    private fun loadRequest(omniPlayer: Player2, request: PlaybackRequest) {
        omniPlayer.load(mediaPlaybackRequestMapper.createContent(request.asset, request.assetMetadata, request.initialPosition))

        updatePlaybackState { request.applyRequestState(this@PlayerController, this) }
    }

    /**
     * Live assets start as not seekable with a zero initial position, and onContentLoad later
     * fills both in from the player. Any type other than Live becomes OnDemand with a zero
     * Duration. Both kinds share the controller's position flows rather than copying them.
     */
    private fun PlaybackRequest.applyRequestState(
        controller: PlayerController,
        currentState: PlayerPlaybackState
    ): PlayerPlaybackState {
        val asset = when (this.asset.type) {
            StreamType.Live -> {
                PlaybackState.Live(
                    asset = this.asset,
                    isSeekable = false,
                    initialPosition = Duration.ZERO,
                    timeCodeState = controller.liveTimeState.asStateFlow()
                )
            }

            else -> {
                PlaybackState.OnDemand(
                    this.asset,
                    Duration.ZERO,
                    controller.onDemandPosition.asStateFlow()
                )
            }
        }

        return currentState.copy(assetState = asset)
    }

    /**
     * Only the live and on-demand positions are reset here, and the ad position in bufferPosition
     * keeps its value. The playback state becomes Default, which also drops the asset and ad
     * state.
     */
    private fun resetPositions() {
        liveTimeState.update {
            PlaybackPosition.Live(
                currentTimestamp = Instant.now(),
                behindLiveEdgeOffset = Duration.ZERO,
                isSeeked = false
            )
        }
        onDemandPosition.update {
            PlaybackPosition.Linear(Duration.ZERO)
        }

        updatePlaybackState { PlayerPlaybackState.Default }
    }

    /**
     * The result of trySend is ignored. Listeners get the event whether or not the channel
     * accepted it.
     */
    private fun sendEvent(event: PlayerEvent2) {

        logger.activeSink()?.logWarning(null) { "Sending event $event" }
        eventChannel.trySend(event)

        emitEvent(event)
    }

    private fun recordAction(action: PlayerAction) {
        playerTracker.sendAction(action)
    }

    private fun updateLifecycleState(block: PlayerState.() -> PlayerState) {

        // MutableStateFlow.update can run the block again if the value changes at the same time,
        // and the log and notification run once per attempt.
        lifecycleState.update {
            val newState = block(it)
            logger.activeSink()?.logWarning(null) { "Updating lifecycle state to $newState" }

            notifyLifecycle(newState)
            newState
        }
    }

    /**
     * Like updateLifecycleState, this notifies the listeners from inside the update block, with
     * the value about to be stored.
     */
    private fun updatePlaybackState(block: PlayerPlaybackState.() -> PlayerPlaybackState) {


        playbackState.update {
            val newState = block(it)
            logger.activeSink()?.logWarning(null) { "Updating playback state to $newState" }
            notifyPlayback(newState)
            newState
        }
    }

    override fun dispatch(action: PlayerAction) {
        // handleAction receives omniPlayer as the receiver of the executor block, so every Player2
        // call for an action runs through playerExecutor.
        playerExecutor.runWith(omniPlayer) { handleAction(action, this) }
    }

    override fun getPlaybackInfo(): StateFlow<PlayerState> {
        return lifecycle
    }

    override fun getPlaybackState(): StateFlow<PlayerPlaybackState> {
        return playbackStateFlow
    }

    /**
     * Each analytics event refreshes the ad links first. The two type checks below are
     * independent, so an event that is both types is handled by both branches.
     */
    private inner class AnalyticsEventListener : MediaEventListener {
        override fun onEvent(
            event: Event2,
            payload: MediaEventPayload
        ) {
            val adMetadata = payload.adInfoPayload?.adMetadata

            metadataState.value = AdLinks(
                adMetadata?.clickThroughUrl,
                adMetadata?.whyThisAdIcon?.clickThroughUrl
            )

            if (event is PlayerEvent2Lifecycle) {

                // Lifecycle events always go to the tracker, even when mapLifecycleEvent yields
                // nothing to send.
                playerTracker.sendEvent(event, payload)

                mapLifecycleEvent(event)?.let { sendEvent(it) }
            }

            if (event is Event) {
                // Events of type Event go to the tracker as playback events.
                playerTracker.sendPlaybackEvent(event, payload)

                mapEvent(event)?.let { sendEvent(it) }
            }
        }
    }

    /**
     * OmniPlayer event callbacks.
     */
    private inner class PlayerEventListener : app.model.PlayerListener {
        /**
         * This maps each player state to a lifecycle state. Ready and Error do more than map, and
         * Preparing leaves the lifecycle unchanged.
         */
        override fun onStateChanged(state: OmniPlayerState) {

            when (state) {
                OmniPlayerState.Idle -> {

                    updateLifecycleState { PlayerState.IdleState }
                }

                OmniPlayerState.Loading -> {
                    updateLifecycleState { PlayerState.BufferingState }
                }

                OmniPlayerState.Paused -> {
                    updateLifecycleState { PlayerState.PausedState }
                }

                OmniPlayerState.Seeking -> {
                    updateLifecycleState { PlayerState.SeekingState }
                }

                OmniPlayerState.Ended -> {

                    // Ended first sets the lifecycle to Idle and only then checks for completion.
                    updateLifecycleState { PlayerState.IdleState }

                    // an on-demand asset played to its end without an ad running counts as completed
                    if (getPlaybackState().value.adState is AdState.None) {
                        val assetState = playbackState.value.assetState
                        // Completion needs an exact progress of 1.0f on an on-demand asset. A live
                        // asset, or any other progress value, sends no PlaybackCompleted.
                        if (assetState is PlaybackState.OnDemand && assetState.progress == 1.0f) {
                            sendEvent(PlayerEvent2.PlaybackCompleted(assetState.asset.id))
                        }
                    }
                }

                OmniPlayerState.Stopped -> {
                    updateLifecycleState { PlayerState.StoppedState }
                }

                OmniPlayerState.Ready -> {
                    // This runs on the executor because building the new state reads the player's
                    // duration.
                    playerExecutor.runWith(omniPlayer) {
                        handlePlayingState(this@PlayerController, this)
                    }
                }

                OmniPlayerState.Error -> {

                    // This state clears the listeners. Events sent afterwards, such as Recovered
                    // from onError, reach only the channel.
                    resetPlayer()
                }

                // no lifecycle change
                OmniPlayerState.Preparing -> Unit
            }

        }

        /**
         * While an ad is playing, the asset state is kept unchanged. Otherwise an OnDemand asset
         * gets its duration refreshed from getDuration, read as milliseconds, so 90000 gives 90
         * seconds. A Live asset is left as it is.
         */
        private fun handlePlayingState(controller: PlayerController, player: Player2) {
            controller.updateLifecycleState { PlayerState.PlayingState }
            controller.updatePlaybackState {
                val newAssetState = if (controller.getPlaybackState().value.adState is AdState.Playing) {
                    assetState
                } else if (assetState is PlaybackState.OnDemand) {
                    (assetState as PlaybackState.OnDemand).copy(duration = player.getDuration().milliseconds)
                } else {
                    assetState
                }
                copy(assetState = newAssetState)
            }
        }

        /**
         * An ad takes priority, so progress during an ad updates only the ad position. Otherwise a
         * Vod asset uses it as milliseconds, a Live asset reads it as epoch milliseconds, and any
         * other case is ignored.
         */
        override fun onProgressChanged(progress: Long) {
            val asset = currentContent()

            val isAd = getPlaybackState().value.adState is AdState.Playing

            when {
                isAd -> bufferPosition.update {
                    PlaybackPosition.Linear(progress.milliseconds)
                }

                asset?.type == StreamType.Vod -> onDemandPosition.update {
                    PlaybackPosition.Linear(progress.milliseconds)
                }

                asset?.type == StreamType.Live -> {
                    updateLivePosition(Instant.ofEpochMilli(progress))
                }
            }
        }

        /**
         * For Vod, the window's end instant is stored as milliseconds since the epoch, counted as
         * a Duration.
         */
        override fun onLiveWindowChanged(from: Instant, to: Instant) {
            val asset = currentContent()

            when (asset?.type) {
                StreamType.Vod -> {
                    onDemandPosition.update {
                        PlaybackPosition.Linear(to.toEpochMilli().milliseconds)
                    }
                }

                StreamType.Live -> updateLivePosition(to)
                else -> Unit
            }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean) {
            updatePlaybackState {
                // This simply copies the flag, so the controls are forced hidden whenever the
                // player is set to play when ready.
                copy(forceHideMediaControlsOverSurfaceView = playWhenReady)
            }
        }

        /**
         * Only the seek target is used. The ad state is not checked, so a seek during an ad still
         * moves the content position.
         */
        override fun onSeekTo(from: Long, to: Long) {
            val asset = currentContent()

            when (asset?.type) {
                StreamType.Vod -> onDemandPosition.update {
                    PlaybackPosition.Linear(to.milliseconds)
                }

                StreamType.Live -> updateLivePosition(instant = Instant.ofEpochMilli(to))

                else -> Unit
            }
        }

        /**
         * Content changes are handled on the executor because onContentLoad reads the duration and
         * the live state from the player.
         */
        override fun onContentChanged(content: PlaybackContent) {
            playerExecutor.runWith(omniPlayer) {
                onContentLoad(content, this@PlayerController, this)
            }
        }

        /**
         * When an ad starts, this sends AdStarted, resets the ad position and builds
         * AdState.Playing from the player's duration. When content that is not an ad loads,
         * AdFinished is sent only if an ad was playing. The asset state is then refreshed from the
         * player, and while an ad is loading it is left unchanged.
         */
        private fun onContentLoad(content: PlaybackContent, controller: PlayerController, player: Player2) {
            val isAd = content.isAd
            controller.updatePlaybackState {
                var newAssetState = assetState
                val newAdState: AdState
                if (isAd) {
                    controller.sendEvent(PlayerEvent2.AdStarted)
                    controller.bufferPosition.update { PlaybackPosition.Linear(Duration.ZERO) }
                    newAdState = AdState.Playing(
                        player.getDuration().milliseconds,
                        controller.bufferPosition.asStateFlow(),
                        controller.metadataState.asStateFlow()
                    )
                } else {
                    if (adState is AdState.Playing) {
                        controller.sendEvent(PlayerEvent2.AdFinished)
                    }
                    newAdState = AdState.None
                }
                if (!isAd) {
                    val current = newAssetState
                    newAssetState = when (current) {
                        is PlaybackState.OnDemand -> current.copy(duration = player.getDuration().milliseconds)
                        is PlaybackState.Live -> current.copy(
                            isSeekable = controller.omniPlayer.isSeekable(),
                            initialPosition = controller.omniPlayer.liveDuration() ?: Duration.ZERO
                        )

                        else -> assetState
                    }
                }
                copy(assetState = newAssetState, adState = newAdState)
            }
        }

        private fun updateLivePosition(
            instant: Instant,
        ) {
            // The offset comes from ExoPlayer each time, while the instant comes from the caller.
            // For example, an offset of 5000 becomes 5 seconds behind the live edge, and
            // TIME_UNSET becomes zero.
            liveTimeState.update { position ->
                val currentLiveOffset = omniPlayer.getExoPlayer().currentLiveOffset
                position.copy(
                    currentTimestamp = instant,
                    behindLiveEdgeOffset = if (currentLiveOffset != C.TIME_UNSET) {
                        currentLiveOffset.milliseconds
                    } else {
                        Duration.ZERO
                    }
                )
            }
        }

        override fun onVolumeChanged(playerVolume: Float, deviceVolume: Int, isMuted: Boolean) {
            // Only the mute flag is kept. The player and device volume levels are dropped.
            updatePlaybackState { copy(isMuted = isMuted) }
        }

        override fun onVideoSizeChanged(width: Int, height: Int) {
            updatePlaybackState {
                copy(videoSurfaceDimensions = VideoSurfaceDimensions(width, height))
            }
        }

        override fun onError(error: MetadataPlayerError) {
            logger.activeSink()?.logWarning(null) { "Received OmniPlayer error: $error" }
            // The lifecycle state comes from errorStateMapper and is set before the error tracker
            // and recovery run. Recovered is sent only if recovery calls onRecovered.
            updateLifecycleState { errorStateMapper.map(error) }
            playerErrorTracker.onError(error)

            recovery.recover(error,
                onRecovered = {
                    sendEvent(PlayerEvent2.Recovered)
                })
        }
    }
}
