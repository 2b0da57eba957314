/*
 * Assembles a complete media session from a PlayerBuilder. It first creates the listener
 * dispatchers, the track selector, the ExoPlayer and a Playback built on them. Optional ad
 * components are then layered on top, and everything is wrapped in an OmniPlayerImpl. Ad support
 * is present only when the builder has an ad SDK and a metadata provider, and the
 * concurrent-stream watcher only when a logger is configured. The fullscreen registry field is
 * replaced on each createMediaSession call. It must be reset before the ad session and the
 * coordinator read it, so that both share the new instance.
 */
package ads.player

import androidx.media3.exoplayer.ExoPlayer
import ads4.AdSessionProvider
import ads4.PlayerController
import adsdk.AdClient
import app.model.MediaEventListener
import app.model.PlaybackFlows
import app.model.Player2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import player.error.NonInterruptingErrorNotifier

class PlayerSessionAssembler {
    // One registry per media session, shared by the ad state mapper and the player.
    private var sessionFullscreenCoordinator = AdListenerRegistry()
    /**
     * Returns null in two cases. The first is when builder.metadataProvider is null: the early
     * return happens while arguments are evaluated, before the PlaybackStateMapper is built. The
     * second is when adSdk is not an AdClient, because buildAdSession then returns null.
     */
    private fun createAdSessionController(
        builder: Player2.PlayerBuilder,
        playback: Playback,
        nonInterruptingErrorReporter: NonInterruptingErrorNotifier?
    ): AdSessionManager? {
        return buildAdSession(
            builder.adSdk as? AdClient,
            builder.metadataProvider ?: return null,
            PlaybackStateMapper(
                playback = playback,
                fullscreenCoordinator = sessionFullscreenCoordinator
            ),
            nonInterruptingErrorReporter,
            builder.playerConfiguration.mainDispatcher
        )
    }


    private fun createAdEventDispatcher(
        mediaEventListener: MediaEventListener,
        playerStateListenerProvider: PlaybackCallbackDispatcher,
        adSdk: PlayerController?,
        adSessionEventListenerHolder: AdListenerRegistry2
    ): AdPlaybackTracker =
        AdPlaybackTracker(
            mediaEventListener,
            playerStateListenerProvider,
            adSdk,
            adSessionEventListenerHolder
        )

    /**
     * All four ad use cases wrap the same AdSessionManager, so they act on one ad session. With no
     * session, adManager is null and the player runs without ad breaks.
     */
    private fun createPlaybackCoordinator(
        builder: Player2.PlayerBuilder,
        playback: Playback,
        adSessionController: AdSessionManager?,
        mediaPlayerEventListenerHolder: PlayerEventDispatcher2,
        playerStateListenerProvider: PlaybackCallbackDispatcher,
        mediaTrackListenerProvider: PlayerEventDispatcher,
        adPlayerEventDispatcher: AdPlaybackTracker,
        adSessionEventListenerHolder: AdListenerRegistry2,
        playerEventProvider: PlaybackFlows,
        scope: CoroutineScope,
        mainImmediateDispatcher: CoroutineDispatcher,
        ioDispatcher: CoroutineDispatcher
    ): OmniPlayerImpl = OmniPlayerImpl(
        playerConfiguration = builder.playerConfiguration,
        playback = playback,
        fullscreenCoordinator = sessionFullscreenCoordinator,
        mediaPlayerEventListenerHolder = mediaPlayerEventListenerHolder,
        playerStateListenerHolder = playerStateListenerProvider,
        playerMediaTrackListenerHolder = mediaTrackListenerProvider,
        mediaEventDispatcher = adPlayerEventDispatcher,
        nonInterruptingErrorReporter = builder.eventDispatcher,
        scope = scope,
        mainImmediateDispatcher = mainImmediateDispatcher,
        ioDispatcher = ioDispatcher,
        concurrentStreamDetectionController = builder.playerConfiguration.logger?.let {
            // Built only when a logger is configured. The logger is passed in as its first
            // argument, together with the session's playback, scope and dispatchers.
            ConcurrentStreamWatcher(
                it,
                builder.eventDispatcher, playback, playerStateListenerProvider,
                scope, ioDispatcher,  mainImmediateDispatcher

            )
        },
        adManager = if (adSessionController != null)
            AdBreakManager(
                AdSessionStarter(adSessionController),
                AdSessionObserver(adSessionController),
                AdSessionReadiness(adSessionController),
                LinearAdReplacementUseCase(adSessionController),
                adSessionEventListenerHolder,
                createAdTracker(builder.adSdk, playerEventProvider)
            )
        else null
    )


    /**
     * The same PlayerEventBus fills the first two constructor parameters. The class is named in
     * full to tell it apart from the imported ads4.PlayerController.
     */
    private fun createPlaybackSession(
        builder: Player2.PlayerBuilder,
        playerStateListenerProvider: PlaybackCallbackDispatcher,
        mediaTrackListenerProvider: PlayerEventDispatcher,
        exoPlayer: ExoPlayer,
        tracksManager: TrackSelectionApi,
        mediaSourceBuilder: VideoMediaSourceFactory,
        playerEventProvider: PlayerEventBus
    ): Playback =
        ads.player.PlayerController(
            playerEventProvider,
            playerEventProvider,
            exoPlayer,
            tracksManager,
            mediaSourceBuilder,
            playerStateListenerProvider,
            mediaTrackListenerProvider,
            builder.eventDispatcher,
        )

    /**
     * The order of steps matters here. The playback must exist before the ad session, because
     * PlaybackStateMapper wraps it. The coordinator comes last, because it needs every earlier
     * object.
     */
    fun createMediaSession(builder: Player2.PlayerBuilder): Player2 {
        val playerStateListenerProvider = PlaybackCallbackDispatcher()
        val mediaPlayerEventListenerHolder = PlayerEventDispatcher2()
        val mediaTrackListenerProvider = PlayerEventDispatcher()
        val adSessionEventListenerHolder = AdListenerRegistry2()
        // Must run before the helpers below read the field. Sessions created earlier keep the
        // instance they were given.
        sessionFullscreenCoordinator = AdListenerRegistry()

        // One selector is passed both to TrackSelectionController and to the ExoPlayer. Track
        // changes made through the controller therefore apply to this player.
        val trackSelector = TrackSelectorFactory().createTrackSelector(builder.context)
        val tracksManager = TrackSelectionController(trackSelector)
        val exoPlayer = PlayerFactory().createPlayer(builder.context, trackSelector)
        val mediaSourceBuilder = VideoMediaSourceFactory(
            builder.context,
            builder.playerConfiguration.readTimeout,
            builder.playerConfiguration.connectTimeout
        )
        val playerEventProvider = PlayerEventBus()
        val playback = createPlaybackSession(
            builder = builder,
            playerStateListenerProvider = playerStateListenerProvider,
            mediaTrackListenerProvider = mediaTrackListenerProvider,
            exoPlayer = exoPlayer,
            tracksManager = tracksManager,
            mediaSourceBuilder = mediaSourceBuilder,
            playerEventProvider = playerEventProvider
        )

        // builder.eventDispatcher serves as the non-interrupting error reporter. It is also the
        // reporter given to the coordinator.
        val adSessionController = createAdSessionController(builder, playback, builder.eventDispatcher)
        val adPlayerEventDispatcher = createAdEventDispatcher(
            mediaPlayerEventListenerHolder,
            playerStateListenerProvider,
            builder.adSdk,
            adSessionEventListenerHolder
        )
        // createScope gives each session its own coroutine scope.
        return createPlaybackCoordinator(
            builder = builder,
            playback = playback,
            adSessionController = adSessionController,
            mediaPlayerEventListenerHolder = mediaPlayerEventListenerHolder,
            playerStateListenerProvider = playerStateListenerProvider,
            mediaTrackListenerProvider = mediaTrackListenerProvider,
            adPlayerEventDispatcher = adPlayerEventDispatcher,
            adSessionEventListenerHolder = adSessionEventListenerHolder,
            playerEventProvider = playerEventProvider,
            scope = createScope(),
            mainImmediateDispatcher = builder.playerConfiguration.mainDispatcher,
            ioDispatcher = builder.playerConfiguration.ioDispatcher
        )
    }


    /**
     * Yields null when no ad SDK is set, in which case no ad tracker is attached.
     */
    fun createAdTracker(adSdk: PlayerController?, playerEventProvider: PlaybackFlows) =
        if (adSdk != null) AdPlaybackBridge(adSdk, playerEventProvider) else null


    /**
     * Returns null when the builder's ad SDK is missing or is not an AdClient.
     */
    internal fun buildAdSession(
        adClient: AdClient?,
        adSessionMetadataProvider: AdSessionProvider,
        playerMetadataProvider: AdBreakProvider,
        nonInterruptingErrorReporter: NonInterruptingErrorNotifier?,
        mainImmediateCoroutineDispatcher: CoroutineDispatcher,
    ): AdSessionManager? =
        if (adClient != null)
            AdSessionManager(
                adClient,
                adSessionMetadataProvider,
                playerMetadataProvider,
                nonInterruptingErrorReporter = nonInterruptingErrorReporter,
                mainImmediateDispatcher = mainImmediateCoroutineDispatcher
            ) else null

    /**
     * With SupervisorJob, a failing child coroutine does not cancel its siblings. Because no
     * dispatcher is given, launches without one run on Dispatchers.Default.
     */
    fun createScope(): CoroutineScope = CoroutineScope(SupervisorJob())

}
