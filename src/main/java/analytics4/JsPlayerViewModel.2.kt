/*
 * Wires a native media player to a JavaScript core player through a JS bridge, and routes all
 * traffic through one PlayerStateHub of events, UI actions and interactions. Construction builds
 * the player, a state machine with its reducers and UI mappers, and fixed handler lists. It then
 * starts two main-scope collectors that pass each event or UI action to every registered handler
 * in list order. start() creates the bridge and JS instances on the IO scope, appends the JS,
 * native and UI-action handler lists and the player listeners, and finally sends
 * CorePlayerInitialised. onCleared sends a Close action and releases the player, the bridge and
 * both scopes once an interaction arrives or a timeout passes.
 */
package analytics4

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import contracts.PlayerInfoCollector
import contracts.PlayerMessageHandler
import contracts.PlayerStateSource
import de.ixviren.player.core.js.DefaultUiActionsAwareUiService
import de.ixviren.player.core.js.JsAuthHandler
import de.ixviren.player.core.js.JsContentHandler
import de.ixviren.player.core.js.JsNativePlayerApi
import de.ixviren.player.core.js.JsNetworkInformationApi
import de.ixviren.player.core.js.JsPlayerApi
import de.ixviren.player.core.js.JsPlayerContracts
import de.ixviren.player.core.js.JsPlayerEventsApi
import de.ixviren.player.core.js.NativeStateEventEmitter
import de.ixviren.player.core.js.UiActionsAwareUiService
import de.ixviren.player.core.models.InitErrorType
import de.ixviren.player.core.models.PlayableAsset
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerInteraction
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.PlayerUiState
import de.ixviren.player.core.models.VideoSize
import de.renmezo.oasisjsbridge.JsBridge
import handlers.AudioTrackActionHandler
import handlers.AuthTokenRequestHandler
import handlers.AuthorizationActionHandler
import handlers.BackActionHandler
import handlers.BaseInspectHandler
import handlers.ChapterActionHandler
import handlers.CloseActionHandler
import handlers.ConnectivityActionHandler
import handlers.ContentLoadHandler
import handlers.ContentRequestHandler
import handlers.ContentStatusHandler
import handlers.ContentSwitchHandler
import handlers.ControlsActionHandler
import handlers.ControlsEventHandler
import handlers.ErrorReportingHandler
import handlers.EventForwardingHandler
import app.player.handlers.FullscreenActionHandler
import handlers.InspectHandler
import handlers.LifecycleActionHandler
import app.player.handlers.MuteActionHandler
import handlers.NativeStateHandler
import handlers.NavigationActionHandler
import handlers.NextEpisodeActionHandler
import handlers.OrientationActionHandler
import handlers.PauseActionHandler
import app.player.handlers.PictureInPictureActionHandler
import handlers.PlayActionHandler
import handlers.PlaybackEndHandler
import handlers.PlaybackStartHandler
import handlers.PlaybackTouchHelper
import app.player.handlers.PlayerErrorHandler
import handlers.PlayerInfoRequestHandler
import handlers.PlayerInfoUpdateHandler
import handlers.PlayerUiCloseHandlerRoot
import handlers.QualityActionHandler
import handlers.ReplayActionHandler
import handlers.RetryActionHandler
import app.player.handlers.SeekActionHandler
import handlers.SeekHandler
import handlers.SeekToLiveActionHandler
import handlers.SettingsActionHandler
import handlers.SettingsHandler
import handlers.ShowActionHandler
import handlers.SkipAdActionHandler
import handlers.SkipIntroActionHandler
import handlers.SpeedActionHandler
import handlers.StartOverActionHandler
import handlers.StateErrorReportingHandler
import handlers.StateRequestHandler
import handlers.StateUpdateHandler
import handlers.SubtitleActionHandler
import handlers.UiActionEchoHandler
import handlers.UiActionForwardingHandler
import handlers.UiActionRequestHandler
import handlers.UiStateActionHandler
import handlers.UiStateHandler
import handlers.UiVisibilityActionHandler
import handlers.VolumeActionHandler
import java.util.UUID
import js.bridge.JsBridgeErrorListener
import jsbridge.JsEventReceiver
import jsbridge.JsTrackingReceiver
import jsbridge.JsUiActionsBridge
import jshandlers.JsAdBreakListener
import jshandlers.JsCdnListener
import jshandlers.JsCuePointListener
import jshandlers.JsDrmSupportListener
import jshandlers.JsGracePeriodListener
import jshandlers.JsHeartbeatListener
import jshandlers.JsInspectListener
import jshandlers.JsLogListener
import jshandlers.JsPlaybackStateListener
import jshandlers.JsPlayerInfoListener
import jshandlers.JsPlayerStateListener
import jshandlers.JsStateChangeListener
import jshandlers.JsStateMachineListener
import jshandlers.JsStateSyncListener
import jshandlers.JsUiStateListener
import jsinit.JsEventBusBridge
import app.galtano.JsPlayerInitializer
import jsinit.JsPlayerUiStoreBridge
import jsinit.JsStateBridge
import jsinit.JsUiActionsManagerBridge
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.buffering.RetryLoadErrorPolicy
import logging.PlayerLogger
import app.network.NetworkInfoEmitter
import playerbuilder.JsGracePeriodExtender
import playerbuilder.PlayerBuilder
import playerlisteners.AudioStateListener
import playerlisteners.BufferingStateListener
import playerlisteners.OdcVideoSizeFlow
import playerlisteners.PlaybackStateListener
import playerlisteners.PlayerErrorListener
import playerlisteners.PositionDiscontinuityListener
import playersession.JsSessionManager
import playersession.JsStateStore
import playersession.LifecycleObserverImpl
import playersession.SeekToLiveMapper
import ql.l3_2
import ql.t_2
import app.player.reducers.AppLifecycleReducer
import app.player.reducers.FullscreenReducer
import app.player.reducers.LiveStreamTerminationReducer
import app.player.reducers.PictureInPictureReducer
import app.player.reducers.PlaybackStateReducer
import app.player.reducers.PlaylistReducer
import app.player.reducers.TimeLimitationReducer
import app.player.reducers.VolumeReducer
import rn.f0_2
import statemachine.JsUiActionsOrchestrator
import player.state.PlayerStateMachine
import statemachine.PlayerStateStore
import player.state.PlayerUiStateMapper
import config.service.ConfigSource
import app.tracking8.PlayerTrackingHub
import trackingevents.TrackingEvent
import uiactions.UiActionsManager
import uimappers.ContentRatingMapper
import app.player.mapping.ContentResourceTitleMapper
import app.player.mapping.ContentTitleFormatter
import app.player.mapping.ElapsedTimeFormatter
import uimappers.JsUiActionMapper
import uimappers.LogDeviceVolumeReader
import app.player.mapping.NonUiDataMapper
import uimappers.PlaybackConfig
import app.player.mapping.PlaybackErrorMapper
import app.player.mapping.PlaybackInformationMapper
import app.player.mapping.RequiredActionMapper
import app.player.mapping.TrackSelectionMapper
import app.player.mapping.UiDataMapper

/**
 * Subclasses supply the PlayerDependencies and call start() to bring up the JS core player.
 * allowInterceptingBack is only stored and returned by isInterceptingBackAllowed(), and defaults
 * to true.
 */
abstract class JsPlayerViewModel(
    application: Application,
    dependenciesProvider: PlayerDependencies,
    private val allowInterceptingBack: Boolean = true
) : AndroidViewModel(application) {

    /**
     * Kept as a property so that lambdas created during construction, such as the back-allowed and
     * session-id suppliers, read the provider each time they run instead of capturing a value
     * once.
     */
    protected val dependencies: PlayerDependencies = dependenciesProvider

    /**
     * Used with Flow.timeout in onCleared: if no interaction arrives within 1000 ms, the release
     * runs anyway.
     */
    private val releaseTimeoutMillis = 1000L

    /**
     * The handlers, listeners, bridges and state store below all share this one instance, so
     * anything sent here reaches every collector of the matching stream.
     */
    protected val eventBus = PlayerStateHub()
    /**
     * Only ContentSwitchHandler receives this store.
     */
    private val jsStateStore = JsStateStore()
    /**
     * SupervisorJob keeps one failing child from cancelling the others. Bridge creation, JS
     * initialisation and the JS-facing APIs run in this scope, and releasePlayer cancels it.
     */
    protected val ioScope =
        CoroutineScope(SupervisorJob() + dependenciesProvider.session.defaultDispatcher)
    /**
     * Main.immediate runs launched work at once when the caller is already on the main thread. The
     * event and UI-action collectors and releasePlayer run in this scope.
     */
    private val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val jsSessionManager = JsSessionManager(application, eventBus, mainScope)
    private val analyticsTracker = dependenciesProvider.preferences
    /**
     * The same instance is the player's retry handler and is later given to JsGracePeriodExtender.
     */
    private val analyticsLogger: f0_2 = RetryLoadErrorPolicy()

    // Initialize Player
    private val exoPlayer: t_2 = PlayerBuilder(application.applicationContext).apply {
        // The preferences dependency is passed as the load control. JsNativePlayerApi and
        // PlayerErrorHandler receive the same object.
        setLoadControl(analyticsTracker)
        setRetryHandler(analyticsLogger)
        // streamProvider() is called during construction, so the player gets the version current
        // at that moment. JsGracePeriodExtender reads the version again during JS initialisation.
        val version = dependenciesProvider.streamProvider().version
        PlayerLogger.debug().log()
        setVersion(version)
    }.build()
    /**
     * Public view of the built player. releasePlayer releases it, so it must not be used after
     * onCleared's release has run.
     */
    val player: t_2 = exoPlayer

    /**
     * Starts without a bundle reader, and initializePlayer attaches one once the bridge exists.
     * Network information, connectivity actions and player errors all send through this one
     * emitter.
     */
    private val jsEventSender = NetworkInfoEmitter(mainScope)

    /**
     * Creates the bundle reader and, in createInstances, the JS-side objects whose first four
     * results initializePlayer destructures.
     */
    private val jsPlayerInitializer = JsPlayerInitializer()
    /**
     * Turns any uncaught exception from a coroutine launched with this handler into an
     * InitPlayerError of type JsCreatePlayerError, sent through onEvent. This covers the event and
     * UI-action collectors and playAsset as well as initialisation.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            onEvent(
                PlayerEvent.InitPlayerError(
                    throwable,
                    InitErrorType.JsCreatePlayerError,
                    throwable.message
                )
            )
        }
    /**
     * Its eventListener and uiActionListener sit at the head of playerEventHandlers and
     * uiActionHandlers. It also receives interactions and the explicit track calls made during
     * initialisation.
     */
    private val trackingEventSender = PlayerTrackingHub(
        eventBus,
        mainScope,
        dependenciesProvider.session,
        dependenciesProvider.events,
        dependenciesProvider.tracker,
        dependenciesProvider.contentTypeLabel,
        dependenciesProvider.analytics,
        dependenciesProvider.errorReporter
    )
    /**
     * Built from the storage dependency and passed only to JsEventReceiver.
     */
    private val trackingConfig = ConfigSource(dependenciesProvider.storage)

    /**
     * Declares SeekToLive support as Default. JsNativePlayerApi and ContentSwitchHandler share
     * this mapper.
     */
    private val seekToLiveMapper = SeekToLiveMapper(
        mapOf(JsNativePlayerApi.Feature.SeekToLive to JsNativePlayerApi.Support.Default)
    )

    /**
     * Handlers for events published by the JS core player. The list starts with
     * JsStateSyncListener alone and gets the createJsListeners list after JS initialisation.
     */
    private val jsEventHandlers: MutableList<PlayerMessageHandler<PlayerEvent>> =
        mutableListOf()
    /**
     * Handlers that process events and publish them to the JS core player. The list is empty until
     * JS initialisation adds the createNativeListeners list.
     */
    private val nativeEventHandlers: MutableList<PlayerMessageHandler<PlayerEvent>> =
        mutableListOf()
    /**
     * UI-action handlers that drive the JS player through the orchestrator. The list is empty
     * until JS initialisation.
     */
    private val jsUiActionHandlers: MutableList<PlayerMessageHandler<PlayerUiAction>> =
        mutableListOf()
    /**
     * UI-action handlers that need no JS objects. They are filled in the second init block and are
     * active from construction.
     */
    private val uiActionHandlers: MutableList<PlayerMessageHandler<PlayerUiAction>> =
        mutableListOf()
    /**
     * Event handlers filled in the second init block. For each event they run after the JS and
     * native lists.
     */
    private val playerEventHandlers: MutableList<PlayerMessageHandler<PlayerEvent>> =
        mutableListOf()
    /**
     * Filled by createPlayerListeners during initializePlayer. releasePlayer walks the same list
     * before releasing the player.
     */
    private val playerListeners = mutableListOf<l3_2.d_2>()

    /**
     * The default createPlayerListeners adds this same object to playerListeners.
     */
    val videoSizeFlow: Flow<VideoSize> = OdcVideoSizeFlow()

    /**
     * onEach sits before shareIn, so logging and tracking run once per interaction however many
     * collectors subscribe. Lazily starts the upstream on the first subscriber and keeps it
     * running until mainScope is cancelled.
     */
    val interactions: SharedFlow<PlayerInteraction> =
        eventBus.interactions().onEach {
            PlayerLogger.debug().log()
            trackingEventSender.onInteraction(it)
        }.shareIn(
            mainScope,
            SharingStarted.Lazily
        )

    /**
     * Assigned in the next init block. Properties declared after it use it in their initialisers,
     * which Kotlin runs in declaration order, so it must be set first.
     */
    private val stateMachine: PlayerStateMachine

    init {
        // shared between the UI data mapper and the elapsed time formatter
        val playbackConfig = PlaybackConfig()
        // uiDataMapper reads the device volume through the session and the player built above.
        val uiDataMapper = UiDataMapper(
            ContentTitleFormatter(),
            ContentResourceTitleMapper(),
            playbackConfig,
            ContentRatingMapper(),
            LogDeviceVolumeReader(dependenciesProvider.session, player)
        )
        // RequiredActionMapper gets a lambda, so isBackAllowed is read from the current stream
        // provider each time the lambda is evaluated, not fixed here.
        val uiStateMapper = PlayerUiStateMapper(
            uiDataMapper,
            ElapsedTimeFormatter(playbackConfig),
            NonUiDataMapper(),
            PlaybackErrorMapper(),
            RequiredActionMapper(
                PlaybackInformationMapper(),
                { dependencies.streamProvider().isBackAllowed },
                dependenciesProvider.deviceInfo.deviceType
            ),
            TrackSelectionMapper(),
            dependenciesProvider.errorReporter
        )
        // The store receives eventBus for two parameters plus the stream provider. The reducers
        // are handed over in the order listed.
        stateMachine = PlayerStateMachine(
            mainScope,
            PlayerStateStore(eventBus, eventBus, dependenciesProvider.streamProvider),
            uiStateMapper,
            trackingEventSender,
            listOf(
                AppLifecycleReducer(),
                VolumeReducer(),
                LiveStreamTerminationReducer(),
                TimeLimitationReducer(),
                PlaylistReducer(dependenciesProvider.session),
                FullscreenReducer(),
                PictureInPictureReducer(),
                PlaybackStateReducer()
            )
        )
    }

    /**
     * Derived from the state machine through the dependencies' uiStateMapper, not through the
     * PlayerUiStateMapper built in the init block above.
     */
    val uiStateFlow: StateFlow<PlayerUiState> = dependenciesProvider.uiStateMapper.map(stateMachine)
    /**
     * eventStore and coState are the state machine seen through PlayerInfoCollector and
     * PlayerStateSource. eventStore goes to the close handler, PlayerInfoUpdateHandler and
     * ContentStatusHandler.
     */
    private val eventStore: PlayerInfoCollector = stateMachine
    private val coState: PlayerStateSource = stateMachine

    /**
     * Registered with the process lifecycle in the last init block and removed in onCleared.
     * Without that removal, the process-wide lifecycle would keep holding the observer and,
     * through it, the state machine.
     */
    private val lifecycleObserver: DefaultLifecycleObserver =
        LifecycleObserverImpl(eventBus, stateMachine)

    /**
     * Assigned in the next init block. JS initialisation wraps it in JsUiActionsManagerBridge.
     */
    private val uiActionsManager: UiActionsManager

    init {
        // One instance goes both to UiActionsManager and to uiActionHandlers, so both receive the
        // same object.
        val playbackTouchHelper = PlaybackTouchHelper()
        // The suppliers run on demand: the session id is read from dependencies on each call, each
        // call produces a fresh random UUID, the flag supplier always yields true, and the
        // application context is returned.
        val closeHandler = PlayerUiCloseHandlerRoot(
            dependenciesProvider.session,
            eventStore,
            dependenciesProvider.internalPlayerUiStore,
            dependenciesProvider.playerBehaviourStore,
            { dependencies.deviceInfo.sessionId },
            { UUID.randomUUID().toString() },
            { true },
            { application.applicationContext }
        )
        uiActionsManager = UiActionsManager(playbackTouchHelper, closeHandler)

        // JS event handling starts with the state-sync listener before any JS exists. JS
        // initialisation appends the remaining listeners after it.
        jsEventHandlers.addAll(
            mutableListOf(
                JsStateSyncListener(stateMachine, eventBus, dependenciesProvider.session)
            )
        )
        // Order matters because dispatch runs in list order. For each event, the tracker's
        // listener runs first and closeHandler last, after the state, error, forwarding and info
        // handlers.
        playerEventHandlers.addAll(
            listOf<PlayerMessageHandler<PlayerEvent>>(
                trackingEventSender.eventListener,
                StateErrorReportingHandler(stateMachine, dependenciesProvider.errorReporter),
                ErrorReportingHandler(eventBus, dependenciesProvider.errorReporter),
                EventForwardingHandler(eventBus),
                StateUpdateHandler(stateMachine),
                PlayerInfoUpdateHandler(eventStore, eventBus),
                closeHandler
            )
        )
        // Tracking sees each UI action first and UiActionEchoHandler sees it last. For every
        // action, these run after the jsUiActionHandlers.
        uiActionHandlers.addAll(
            mutableListOf<PlayerMessageHandler<PlayerUiAction>>(
                trackingEventSender.uiActionListener,
                UiActionForwardingHandler(eventBus),
                playbackTouchHelper,
                UiActionEchoHandler(eventBus)
            )
        )
    }

    /**
     * This receiver, the tracking receiver and the APIs below are handed to createInstances during
     * initializePlayer.
     */
    private val jsEventReceiver =
        JsEventReceiver(ioScope, eventBus, trackingEventSender, trackingConfig)
    private val jsTrackingReceiver = JsTrackingReceiver(trackingEventSender)
    /**
     * Gets the player, the same load-control object and seekToLiveMapper.
     */
    private val jsNativePlayerApi = JsNativePlayerApi(
        eventBus,
        player,
        ioScope,
        analyticsTracker,
        dependenciesProvider.session,
        seekToLiveMapper
    )
    private val jsNetworkInformationApi =
        JsNetworkInformationApi(ioScope, jsEventSender, dependenciesProvider.connectivity)
    /**
     * Passed to createInstances and also, as jsUiService, to JsDrmSupportListener.
     */
    private val uiActionsService: UiActionsAwareUiService =
        DefaultUiActionsAwareUiService(eventBus, JsUiActionMapper(), ioScope, stateMachine)
    private val jsPlayerEventsApi = JsPlayerEventsApi(eventBus, ioScope)

    init {
        // The collectors start before the orientation interaction and the external events below
        // are sent.
        observeFlows()
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        mainScope.launch {
            // One SetOrientation is sent up front, so it goes out even if orientationChanges is
            // null or never emits.
            eventBus.sendInteraction(PlayerInteraction.SetOrientation)
            // cancellable() checks for cancellation on each element, so cancelling mainScope in
            // releasePlayer stops this loop.
            dependencies.orientationChanges?.cancellable()?.collect {
                eventBus.sendInteraction(PlayerInteraction.SetOrientation)
            }
        }
        mainScope.launch {
            // collectLatest cancels a still-pending sendEvent when the next external event
            // arrives.
            dependencies.externalEvents.collectLatest { event ->
                eventBus.sendEvent(event)
            }
        }
    }

    /**
     * Construction alone builds the player and state but creates no JS bridge. Subclasses call
     * this to run initializePlayer.
     */
    protected fun start() {
        initializePlayer()
    }

    /**
     * Subclasses may override this to change which player listeners are added. The default list
     * casts videoSizeFlow to the list's element type, so OdcVideoSizeFlow must also be of that
     * type, or the cast throws.
     */
    protected open fun createPlayerListeners(): List<l3_2.d_2> {
        return listOf(
            PlaybackStateListener(eventBus, mainScope),
            PlayerErrorListener(eventBus, mainScope),
            PositionDiscontinuityListener(eventBus, mainScope),
            AudioStateListener(eventBus, mainScope),
            BufferingStateListener(eventBus, mainScope),
            videoSizeFlow as l3_2.d_2
        )
    }

    fun dispatchUiAction(uiAction: PlayerUiAction) {
        // Sends from mainScope, so callers on any thread return at once. The action reaches the
        // handlers through the UI-action collector.
        mainScope.launch {
            eventBus.sendUiAction(uiAction)
        }
    }

    protected fun onEvent(event: PlayerEvent) {
        // exceptionHandler uses this too, so init errors are also delivered asynchronously from
        // the main scope.
        mainScope.launch {
            eventBus.sendEvent(event)
        }
    }

    /** Whether the player may intercept the back navigation */
    fun isInterceptingBackAllowed(): Boolean {
        return allowInterceptingBack
    }

    /**
     * Maps the asset to a prepare event, and dispatches it to the event bus.
     */
    protected fun playAsset(assetToPlay: PlayableAsset) {
        // If sending fails, exceptionHandler reports an InitPlayerError.
        mainScope.launch(exceptionHandler) {
            // Example: a Vod asset becomes PrepareVideoPlayback, while both OdcPlayableAsset and
            // LivePlayableAsset become PrepareLiveVideoPlayback. The when has no else branch, so
            // every new asset subtype needs a case here.
            val event = when (assetToPlay) {
                is PlayableAsset.Vod -> PlayerEvent.BeldaToPlayerEvent.PrepareVideoPlayback(assetToPlay)
                is PlayableAsset.OdcPlayableAsset,
                is PlayableAsset.LivePlayableAsset -> PlayerEvent.BeldaToPlayerEvent.PrepareLiveVideoPlayback(
                    assetToPlay
                )
            }
            eventBus.sendEvent(event)
        }
    }

    /**
     * FlowPreview is required for Flow.timeout.
     */
    @OptIn(FlowPreview::class)
    override fun onCleared() {
        super.onCleared()
        // The logger is reset here and again inside releasePlayer.
        PlayerLogger.reset()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
        // A timeout surfaces as an exception that catch turns into a release, and an arriving
        // interaction triggers releasePlayer through collectLatest. Both paths end by cancelling
        // ioScope, which stops this watcher.
        ioScope.launch {
            // Releases the player once an interaction arrives or the timeout passes
            eventBus.interactions()
                .timeout(releaseTimeoutMillis.milliseconds)
                .catch { releasePlayer() }
                .collectLatest { releasePlayer() }
        }
        ioScope.launch {
            // The Close action goes through every UI-action handler registered at that point,
            // including CloseActionHandler if JS initialisation succeeded.
            eventBus.sendUiAction(PlayerUiAction.UserInteraction.Close)
        }
    }

    /**
     * Must run only after construction has completed. streamConfig is read on the calling thread
     * before the IO coroutine starts.
     */
    private fun initializePlayer() {
        val streamConfig = dependencies.streamProvider()
        // Tracked synchronously, before any IO work is launched.
        trackingEventSender.track(TrackingEvent.TRACKING_EVENT_LOAD_SOURCES_INIT)

        // initialize JS core player
        ioScope.launch(exceptionHandler) {
            // create JsBridge
            trackingEventSender.track(TrackingEvent.TRACKING_EVENT_JS_BUNDLE_PROVIDE_START)

            dependencies.notifyInitStart()

            // On failure, the error event is sent from a separate ioScope coroutine and this one
            // returns. No bundle reader, handlers or listeners are then added, and
            // CorePlayerInitialised is never sent.
            val bridge = try {
                val createdBridge = dependencies.jsBridgeProvider.createJsBridge()
                // Stored before the error listener is registered, so releasePlayer can release the
                // bridge even if a later step fails.
                jsBridge = createdBridge
                // JS bridge errors are reported on the bus from mainScope.
                createdBridge.registerErrorListener(JsBridgeErrorListener(eventBus, mainScope))
                createdBridge
            } catch (exception: Exception) {
                ioScope.launch {
                    eventBus.sendEvent(
                        PlayerEvent.InitPlayerError(
                            exception,
                            InitErrorType.JsCreatePlayerError,
                            exception.message
                        )
                    )
                }
                return@launch
            }

            // The emitter gets its bundle reader before createInstances runs.
            jsEventSender.attach(
                jsPlayerInitializer.createBundleReader(bridge)
            )

            // Register listeners for observing events published from JS
            trackingEventSender.track(TrackingEvent.TRACKING_EVENT_JS_INIT_START)

            // A new JsNetworkInformationApi is built for this call with the current connectivity
            // dependency.
            val initResult = try {
                jsPlayerInitializer.createInstances(
                    streamConfig,
                    dependencies.jsBundleSource,
                    bridge,
                    uiActionsService,
                    jsNativePlayerApi,
                    JsNetworkInformationApi(ioScope, jsEventSender, dependencies.connectivity),
                    dependencies.jsLogger,
                    jsEventReceiver,
                    jsTrackingReceiver,
                    jsPlayerEventsApi,
                    dependencies.consentProvider,
                    JsPlayerUiStoreBridge(
                        ioScope,
                        dependencies.internalPlayerUiStore,
                        dependencies.urlProvider
                    ),
                    JsEventBusBridge(ioScope, eventBus),
                    JsStateBridge(ioScope, stateMachine),
                    trackingEventSender,
                    dependencies.session,
                    JsUiActionsManagerBridge(dependencies.playbackReporter, uiActionsManager, mainScope),
                    dependencies.appVersionProvider()
                )
            } catch (exception: Exception) {
                // Unlike the bridge failure above, the error is sent directly from this coroutine
                // and then logged. No handlers or player listeners are added.
                eventBus.sendEvent(
                    PlayerEvent.InitPlayerError(
                        exception,
                        InitErrorType.JsCreatePlayerError,
                        exception.message
                    )
                )
                PlayerLogger.error().log()
                return@launch
            }

            // Destructuring is positional: the first four components of the result are taken in
            // this order, so reordering them in the result type would pass the wrong objects to
            // the handlers.
            val (jsUiActions, nativeStateEventEmitter, jsContentHandler, jsAuthHandler) = initResult

            trackingEventSender.track(TrackingEvent.TRACKING_EVENT_JS_INIT_END)

            // Assigned before createUiActionListeners reads it. Reading this lateinit property any
            // earlier throws.
            jsUiActionsOrchestrator = JsUiActionsOrchestrator(
                JsUiActionsBridge(jsUiActions),
                eventBus,
                ioScope
            )

            // The handler lists are appended on Dispatchers.Main.immediate, the dispatcher of the
            // collectors that read them. Each dispatch iterates a concatenated copy, so new
            // handlers take effect from the next event or action.
            withContext(Dispatchers.Main.immediate) {
                jsEventHandlers += createJsListeners(
                    nativeStateEventEmitter,
                    jsAuthHandler,
                    jsContentHandler,
                    uiActionsService
                )

                nativeEventHandlers += createNativeListeners(
                    jsContentHandler,
                    nativeStateEventEmitter
                )

                jsUiActionHandlers += createUiActionListeners(
                    jsAuthHandler,
                    jsUiActionsOrchestrator,
                    nativeStateEventEmitter
                )
            }

            // Runs on the IO scope. The listeners are then added to the player on the session's
            // main dispatcher.
            playerListeners += createPlayerListeners()

            withContext(dependencies.session.mainDispatcher) {
                addPlayerListeners()
            }

            // inform UI that the player is initialised
            eventBus.sendEvent(PlayerEvent.NativeToNativePlayerEvent.CorePlayerInitialised)
        }
    }

    /**
     * The 'JsListeners' are handling the events, which get published from the JS core player
     */
    private fun createJsListeners(
        nativeStateEventEmitter: NativeStateEventEmitter,
        jsAuthHandler: JsAuthHandler,
        jsContentHandler: JsContentHandler,
        jsUiService: JsPlayerContracts.UiService
    ): List<PlayerMessageHandler<PlayerEvent>> = listOf(
        JsDrmSupportListener(
            eventBus,
            nativeStateEventEmitter,
            jsUiService,
            dependencies.session
        ),
        JsLogListener(
            dependencies.session
        ),
        JsGracePeriodListener(
            eventBus,
            stateMachine,
            dependencies.session,
            JsGracePeriodExtender(
                dependencies.streamProvider().version,
                analyticsLogger
            )
        ),
        JsHeartbeatListener(
            dependencies.session
        ),
        JsPlayerInfoListener(
            stateMachine,
            eventBus,
            dependencies.session,
            stateMachine,
            eventBus
        ),
        JsAdBreakListener(
            dependencies.session
        ),
        JsCuePointListener(
            dependencies.session,
            stateMachine
        ),
        JsPlaybackStateListener(
            eventBus,
            dependencies.session
        ),
        PlayerInfoRequestHandler(
            eventBus
        ),
        ContentRequestHandler(
            jsContentHandler
        ),
        AuthTokenRequestHandler(
            dependencies.featureFlags,
            jsAuthHandler,
            dependencies.session
        ),
        UiActionRequestHandler(
            eventBus
        ),
        StateRequestHandler(
            eventBus
        )
    )

    /**
     * The 'NativeListeners' are handling the processing and publishing to the JS core player
     */
    private fun createNativeListeners(
        jsContentHandler: JsContentHandler,
        nativeStateEventEmitter: NativeStateEventEmitter
    ): List<PlayerMessageHandler<PlayerEvent>> = listOf(
        PlaybackStartHandler(
            eventBus,
            stateMachine,
            dependencies.settings,
            playerEvents = dependencies.events
        ),
        PlaybackEndHandler(eventBus, stateMachine),
        ContentLoadHandler(
            jsContentHandler,
            stateMachine,
            eventBus,
            dependencies.errorReporter
        ),
        ContentSwitchHandler(
            jsContentHandler,
            eventBus,
            jsStateStore,
            stateMachine,
            seekToLiveMapper,
            dependencies.deviceInfo.gracePeriodExtender
        ),
        SettingsHandler(
            mainScope,
            stateMachine,
            eventBus,
            dependencies.settings,
            dependencies.session
        ),
        SeekHandler(
            stateMachine,
            eventBus
        ),
        NativeStateHandler(
            eventBus,
            jsContentHandler,
            nativeStateEventEmitter,
            stateMachine
        ),
        JsStateChangeListener(
            eventBus,
            dependencies.session
        ),
        JsPlayerStateListener(
            eventBus,
            dependencies.session
        ),
        JsInspectListener(
            nativeStateEventEmitter,
            dependencies.session
        ),
        InspectHandler(
            nativeStateEventEmitter
        ),
        ContentStatusHandler(
            nativeStateEventEmitter,
            eventBus,
            eventStore
        ),
        PlayerErrorHandler(
            nativeStateEventEmitter,
            dependencies.errorReporter,
            eventBus,
            jsEventSender,
            analyticsTracker
        ),
        BaseInspectHandler(
            nativeStateEventEmitter
        ),
        ControlsEventHandler(
            stateMachine,
            nativeStateEventEmitter,
            dependencies.session
        ),
        JsCdnListener(
            jsSessionManager,
            dependencies.session
        ),
        JsStateMachineListener(
            eventBus,
            stateMachine
        ),
        JsUiStateListener(
            stateMachine
        ),
        UiStateHandler(
            stateMachine
        ),
    )

    /**
     * The 'UiActionListeners' are handling the start of specific UI actions for the JS core player
     */
    private fun createUiActionListeners(
        jsAuthHandler: JsAuthHandler,
        uiActions: JsPlayerApi,
        nativeStateEventEmitter: NativeStateEventEmitter
    ): List<PlayerMessageHandler<PlayerUiAction>> {
        // Built as a mutable list so that SkipAdActionHandler can be appended. All other handlers
        // keep this order.
        val listeners = listOf<PlayerMessageHandler<PlayerUiAction>>(
            NavigationActionHandler(
                uiActions,
                nativeStateEventEmitter
            ),
            PlayActionHandler(
                uiActions
            ),
            PauseActionHandler(
                uiActions,
                eventBus,
            ),
            SeekActionHandler(
                uiActions,
                eventBus,
                dependencies.session
            ),
            VolumeActionHandler(
                eventBus,
                uiActions,
                dependencies.session
            ),
            MuteActionHandler(
                uiActions,
                dependencies.session
            ),
            AuthorizationActionHandler(
                jsAuthHandler,
                uiActions
            ),
            FullscreenActionHandler(
                eventBus
            ),
            PictureInPictureActionHandler(
                eventBus
            ),
            ReplayActionHandler(
                uiActions,
                eventBus,
                stateMachine
            ),
            ControlsActionHandler(
                uiActions
            ),
            UiVisibilityActionHandler(
                uiActions
            ),
            ShowActionHandler(
                uiActions,
                eventBus
            ),
            SubtitleActionHandler(
                uiActions,
            ),
            AudioTrackActionHandler(
                uiActions,
            ),
            QualityActionHandler(
                uiActions
            ),
            CloseActionHandler(
                uiActions,
                eventBus
            ),
            SeekToLiveActionHandler(
                uiActions,
                stateMachine
            ),
            NextEpisodeActionHandler(
                uiActions,
                eventBus
            ),
            StartOverActionHandler(
                uiActions,
            ),
            BackActionHandler(
                uiActions,
                eventBus
            ),
            ChapterActionHandler(
                uiActions,
            ),
            SpeedActionHandler(
                uiActions,
            ),
            RetryActionHandler(
                uiActions,
                eventBus
            ),
            SkipIntroActionHandler(
                uiActions
            ),
            ConnectivityActionHandler(
                dependencies.connectivity,
                jsEventSender
            ),
            LifecycleActionHandler(
                eventBus
            ),
            SettingsActionHandler(
                uiActions
            ),
            OrientationActionHandler(
                uiActions,
                eventBus
            ),
            UiStateActionHandler(
                stateMachine
            ),
        ).toMutableList()

        // Early skip ad is only available if `hasPlayerSkipAdHandling` is available
        if (dependencies.streamProvider().hasPlayerSkipAdHandling) {
            // Appended last, after UiStateActionHandler. hasPlayerSkipAdHandling is read from the
            // stream provider at the moment JS initialisation builds this list.
            listeners.add(
                SkipAdActionHandler(
                    uiActions,
                    dependencies.session,
                )
            )
        }
        return listeners
    }

    /**
     * Runs on mainScope. Cancelling mainScope on its last line also ends this coroutine and every
     * collector, and later launches in either scope do not run.
     */
    private fun releasePlayer(): Job = mainScope.launch {
        // Walks the listeners added in initializePlayer before the player is stopped. The list is
        // empty if JS initialisation failed before createPlayerListeners ran.
        for (listener in playerListeners) {
            player.j(listener)
        }
        player.stop()
        player.clearMediaItems()
        player.clearVideoSurface()
        player.release()
        // Null if start() was never called or bridge creation failed.
        jsBridge?.release()
        jsBridge = null
        PlayerLogger.reset()
        // ioScope is cancelled before mainScope, and mainScope's cancellation also stops this
        // coroutine.
        ioScope.cancel()
        mainScope.cancel()
    }

    private fun observeUiActions() {
        // An exception thrown by any handler ends this collection and is reported as an
        // InitPlayerError through exceptionHandler.
        mainScope.launch(exceptionHandler) {
            // buffer() uses the default capacity, so the bus can emit ahead of slow handlers.
            eventBus
                .uiActions()
                .buffer()
                .collect { uiAction ->
                    (jsUiActionHandlers + uiActionHandlers).forEach { it.handle(uiAction) }
                }
        }
    }

    private fun observeNativeEvents() {
        mainScope.launch(exceptionHandler) {
            // The event collector follows the same rules as the UI-action one: it uses the default
            // buffer, and a handler exception ends the collection.
            eventBus
                .events()
                .buffer()
                .collect { event ->
                    (jsEventHandlers + nativeEventHandlers + playerEventHandlers).forEach {
                        // Example: after initialisation, an event reaches JsStateSyncListener and
                        // the other JS listeners first, then the native listeners, then the
                        // tracking listener, and closeHandler last.
                        it.handle(event)
                    }
                }
        }
    }

    private fun observeFlows() {
        // eventBus event listeners
        observeNativeEvents()
        observeUiActions()
    }

    /**
     * Called from initializePlayer on the session's main dispatcher, after playerListeners has
     * been filled.
     */
    private fun addPlayerListeners() {
        for (listener in playerListeners) {
            player.m(listener)
        }
    }

    /**
     * Its null initialiser runs last in the constructor, so the property is assigned only
     * afterwards, inside initializePlayer.
     */
    private var jsBridge: JsBridge? = null
    /**
     * Set only after createInstances succeeds.
     */
    private lateinit var jsUiActionsOrchestrator: JsUiActionsOrchestrator
}
