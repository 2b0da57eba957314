/*
 * Drives one editorial block page by asking a paging loader for blocks and turning each loader
 * result into a Loading, Content or Error UI state. User actions arrive on two paths. Actions
 * raised by block items come through the loader's onAction callback. Page-level actions come
 * through an action stream, whose sink is placed inside the published state so the UI can dispatch
 * into it. All screen state lives in one MutableStateFlow that is changed only through update and
 * copy. Navigation events and view effects leave through two separate event sinks. In init, the
 * result collectors and action observers are started ahead of the first load.
 */
package block.impression

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.ActionStream
import app.action.createActionStream
import app.error2.ErrorDetail
import app.error2.ErrorEvent
import app.error2.ErrorLabel
import app.error2.ScreenError
import app.error2.ScreenName
import app.eventsink.lazyEventSink
import app.navigation3.NavigationEvent
import app.nonfatal.NetworkErrorChecker
import app.nonfatal.NonFatalReportSink
import app.page.BlockSpec
import app.page.PageContent
import app.page.PagingControllerBase
import app.session2.UserManager
import app.browse2.HeadlineKey
import blockpage.BlockError
import blockpage.BlockLoadRequest
import editorial.EditorialConfig
import blockpage.EditorialConfigKey
import blockpage.ErrorAction
import de.ixviren.mobile.editorial.R
import de.ixviren.mobile.ui.widget.JoynButton
import de.ixviren.mobile.ui.widget.MobileErrorLayout
import editorial.block.AttachBlockPlacement
import editorial.block.SolreTraClickedAction
import editorial.block.BlockItemsVisibilityChanged
import editorial.block.BrowseAction
import editorial.block.EditorialBlockAction
import editorial.block.EditorialBlockUi
import editorial.block.MessageAction
import editorial.block.ShowAllClicked
import editorialflags.FeatureFlag
import featureflags.FeatureFlags
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import restriction.ActionHandler
import restriction.RestrictedAction
import app.analytics.BaseScreenEvent
import tracking.EventTracker
import app.analytics.AnalyticsEvent as TrackingEvent3
import uitext.UiText

/**
 * Each instance is bound to one EditorialConfig. That config supplies the screen name for page
 * tracking, and the error cluster and path for load-failure events.
 */
internal class BlockPageViewModel(
    private val config: EditorialConfig,
    blockPageFactory: BlockLoaderFactory,
    private val tracker: EventTracker,
    private val nonFatalReporter: NonFatalReportSink,
    userSessionManager: UserManager,
    private val restrictedActionExecutor: ActionHandler,
    private val impressionTracker: MobileBlockImpressionTracker,
    private val featureFlags: FeatureFlags,
) : ViewModel() {
    interface Factory {
        fun create(config: EditorialConfig): BlockPageViewModel
    }

    /**
     * Created once per view model and keyed by this instance. Every load, page load and setBlocks
     * call below goes to this loader, and its indexes, results and actions feed the collectors and
     * observers.
     */
    private val blockLoader: PagingControllerBase<EditorialBlockUi> = blockPageFactory.create4(
        key = this,
        config = config,
    )

    /**
     * Navigation events and view effects such as scrolling use separate, lazily created sinks,
     * exposed below as eventFlow and effectFlow.
     */
    private val eventSink by lazyEventSink<NavigationEvent>()
    private val effectSink by lazyEventSink<ViewEvent>()

    /**
     * Page-level actions from the UI enter here. The sink form is put into NavigatorState and
     * every Content state, so the UI can reach the collector registered in observeActions.
     */
    private val actionDispatcher: ActionStream<NavigationAction> = createActionStream()
    private val actionState = actionDispatcher.asSink<NavigationAction>()

    /**
     * Kept as function references because they are passed as the denial callbacks of restricted
     * actions. A denied login opens the registration wall, and a denied subscription posts
     * OpenAlsalor.
     */
    private val onLoginRequired = ::emitLoginError
    private val onSubscriptionRequired = ::emitPremiumError

    /**
     * Screen event tracked on every reset load, named after the config's screen name.
     */
    private val pageContext = BaseScreenEvent(name = config.screenName)
    /**
     * Starts in Loading. Later changes go through update and copy, so any field not named in a
     * copy keeps its current value.
     */
    private val mutableState = MutableStateFlow(
        value = NavigatorState(
            uiState = UiState.Loading,
            actions = actionState,
        ),
    )
    val state: StateFlow<NavigatorState> = mutableState.asStateFlow()
    val eventFlow = eventSink.state
    val effectFlow = effectSink.state

    init {
        launchFlowCollectors()

        observeActions()

        blockLoader.load()

        // Whenever the session manager emits updated attributes, the list scrolls to the top and
        // the whole page loads again. This runs as long as viewModelScope is active.
        viewModelScope.launch {
            userSessionManager.updateAttributes().collect {
                effectSink.post(ViewEvent.ScrollTo(0))
                blockLoader.load()
            }
        }
    }

    private fun launchFlowCollectors() {
        viewModelScope.launch {
            // Each new index layout from the loader is handed to the impression tracker, so
            // visibility updates are read against the current block positions.
            blockLoader.indexes.collect {
                impressionTracker.setPageLayout(it)
            }
        }

        viewModelScope.launch {
            blockLoader.results.collect { result ->
                when (result) {
                    is PageContent.Content -> {
                        // An empty block list shows as Loading rather than as empty Content.
                        val uiState = when {
                            result.blocks.isNotEmpty() -> UiState.Content(
                                blocks = result.blocks,
                                actions = actionState,
                            )
                            else -> UiState.Loading
                        }

                        mutableState.update { navigatorState ->
                            navigatorState.copy(uiState = uiState)
                        }
                    }
                    is PageContent.Error -> {
                        // The cause is mapped to an error layout, which also tracks a failure
                        // event, and any running refresh indicator is cleared.
                        mutableState.update { navigatorState ->
                            navigatorState.copy(uiState = result.cause.toErrorState(), isRefreshing = false)
                        }
                    }
                    is PageContent.Loading -> {
                        // Placeholder blocks are shown as ordinary Content while data loads, and
                        // any running refresh indicator is cleared.
                        mutableState.update { navigatorState ->
                            navigatorState.copy(
                                uiState = UiState.Content(
                                    blocks = result.placeholders,
                                    actions = actionState,
                                ),
                                isRefreshing = false,
                            )
                        }
                    }
                }
            }
        }
    }

    private fun observeActions() {
        // Item actions are dispatched by type. Clicks become navigation events, message actions
        // become toasts, tracking actions go to the tracker, block errors are tracked and
        // reported, and placement and visibility actions go to the impression tracker.
        blockLoader.onAction { action ->
            when (action) {
                is BrowseAction.MovieClick -> eventSink.post(NavigationEvent.OpenMovieDetails(action.id))
                is BrowseAction.SeriesClick -> eventSink.post(NavigationEvent.OpenSeriesDetails(action.id))
                is BrowseAction.CompilationClick -> eventSink.post(NavigationEvent.OpenCompilationDetails(action.id))
                is BrowseAction.TeaserClick -> eventSink.post(NavigationEvent.OpenPathPage(action.path))
                is BrowseAction.ChannelClick -> eventSink.post(NavigationEvent.OpenChannelDetails(action.id, action.path))
                is BrowseAction.CollectionClick -> eventSink.post(NavigationEvent.OpenCollectionDetails(action.path))
                is BrowseAction.InteractivityClick -> eventSink.post(NavigationEvent.OpenInteractivity(action.productId))
                is BrowseAction.GenreClick -> eventSink.post(NavigationEvent.OpenGenreGridFragment(action.genreItem))
                is MessageAction -> emitErrorToast(action)
                is EditorialBlockAction.AssetAction -> handlePlayableAssetClick(action)
                is EditorialBlockAction.Restricted -> eventSink.post(NavigationEvent.OpenRegWall)
                is ErrorAction -> trackEvent(action.errorEvent)
                is app.action.AnalyticsEventAction -> trackEvent(action.event)
                is BlockError -> handleBlockError(action)
                is AttachBlockPlacement -> impressionTracker.attachPlacement(action.placement)
                is BlockItemsVisibilityChanged -> impressionTracker.updateBlockVisibleRange(action.blockId, action.visibleRange)
                is ShowAllClicked -> eventSink.post(NavigationEvent.OpenGridPage(action.blockId, action.blockType, action.blockHeadline, action.isPersonalized))
                is app.browse.ShowAllClicked -> eventSink.post(
                    NavigationEvent.OpenBookmarksGridPage(action.blockId, action.blockType, action.blockHeadline),
                )
                is SolreTraClickedAction -> eventSink.post(NavigationEvent.OpenSolreTraDetails(action.path, action.title))
            }
        }

        // Page-level actions dispatched by the UI through actionState.
        actionDispatcher.addCollector { action ->
            when (action) {
                is NavigationAction.LoadBlocks -> {
                    // Only a reset load counts as a new page view and tracks the screen event.
                    // Follow-up page loads with reset false are not tracked.
                    if (action.reset) {
                        tracker.track(pageContext)
                    }
                    blockLoader.loadPage(BlockLoadRequest(action.reset))
                }
                is NavigationAction.UpdateVisibleRange -> impressionTracker.updateVisibleRange(action.range)
                is NavigationAction.SetBlocks -> blockLoader.setBlocks(action.blocks)
                is NavigationAction.Refresh -> {
                    // The flag is set first, then impression state is cleared so items are counted
                    // again, then the page reloads. The flag is cleared again when an Error or
                    // Loading result arrives.
                    mutableState.update { state -> state.copy(isRefreshing = true) }
                    impressionTracker.reset()
                    blockLoader.load()
                }
            }
        }
    }

    /**
     * Tracks the error event only when one is present, but always reports the cause to the
     * non-fatal reporter.
     */
    private fun handleBlockError(action: BlockError) {
        with(action) {
            errorEvent?.let(::trackEvent)
            nonFatalReporter.report(cause)
        }
    }

    /**
     * The load-failure event is tracked as soon as the state is built. The screen error event
     * fires only when the layout reports that it is displayed. Both layouts share one retry
     * button, which restarts the full load.
     */
    private fun Throwable.toErrorState(): UiState.Error {
        val retryButtonConfig = JoynButton.retryWithDefaults { blockLoader.load() }
        val layout = when {
            // For example, a network error picks the no-internet layout with detail
            // noConnectivity, and any other throwable gets the generic layout with genericError.
            // The same event builder is used for both, and only the detail differs.
            NetworkErrorChecker.isNetworkError(this) -> {
                trackEvent(noInternetEvent(detail = ErrorDetail.noConnectivity, errorMessage = message))
                MobileErrorLayout.createNoInternet(
                    primaryButton = retryButtonConfig,
                    onDisplayed = { trackEvent(ScreenError.createNetworkError()) },
                )
            }
            else -> {
                trackEvent(noInternetEvent(detail = ErrorDetail.genericError, errorMessage = message))
                MobileErrorLayout.createGeneric(
                    primaryButton = retryButtonConfig,
                    onDisplayed = { trackEvent(ScreenError.createUndefinedError()) },
                )
            }
        }
        return UiState.Error(layout = layout)
    }

    private fun emitLoginError() {
        eventSink.post(NavigationEvent.OpenRegWall)
    }

    private fun emitPremiumError() {
        eventSink.post(NavigationEvent.OpenAlsalor)
    }

    private fun trackEvent(event: TrackingEvent3) {
        tracker.track(event)
    }

    /**
     * With OMNI_PLAYER_FOR_VOD on, no restriction is checked here and the asset action runs
     * directly. Otherwise login is checked before subscription, so an asset that needs both goes
     * through the login check only.
     */
    private fun handlePlayableAssetClick(action: EditorialBlockAction.AssetAction) {
        // Wrapped in a lambda so it can be handed to the executor as the action to run once a
        // check passes.
        val playAssetAction = { handleBlockAction(action) }
        when {
            featureFlags.isEnabled(FeatureFlag.OMNI_PLAYER_FOR_VOD) -> playAssetAction()
            action.restriction.isAuthenticationRequired -> restrictedActionExecutor.execute(
                action = RestrictedAction.Login(
                    action = playAssetAction,
                    onLoginNotAllowed = onLoginRequired,
                ),
            )
            action.restriction.isSubscriptionRequired -> restrictedActionExecutor.execute(
                action = RestrictedAction.Subscription(
                    action = playAssetAction,
                    onSubscriptionNotAllowed = onSubscriptionRequired,
                ),
            )
            else -> playAssetAction()
        }
    }

    private fun handleBlockAction(action: EditorialBlockAction.AssetAction) {
        when (action) {
            is EditorialBlockAction.AssetAction.Asset -> eventSink.post(
                NavigationEvent.VodEvent.Asset(action.vodAsset),
            )
            is EditorialBlockAction.AssetAction.ParentAsset -> {
                val asset = action.watchNext
                // A parent asset without watchNext cannot be opened. The failure is tracked and
                // reported, and the user sees a short generic error toast instead of any
                // navigation.
                if (asset == null) {
                    val cause = TrackerException(message = "Missing playable asset clicked [assetId: ${action.assetId}]")
                    handleBlockError(
                        BlockError(
                            cause = cause,
                            errorEvent = buildAssetErrorInfo(
                                assetId = action.assetId,
                                cause = cause,
                                blockSpec = action.blockSpec,
                            ),
                        ),
                    )
                    emitErrorToast(
                        MessageAction(
                            message = UiText.fromResource(R.string.error_generic_msg_short),
                            icon = R.drawable.ic_error,
                        ),
                    )
                } else {
                    eventSink.post(NavigationEvent.VodEvent.Asset(asset))
                }
            }
            is EditorialBlockAction.AssetAction.Playlist -> {
                // Only a playlist without its playable asset is reported; the playlist event is posted in either case.
                action.takeIf { it.watchNext == null }?.let { assetClick ->
                    val cause = TrackerException(message = "Missing playable asset clicked [assetId: ${action.playlistId}]")
                    handleBlockError(
                        BlockError(
                            cause = cause,
                            errorEvent = buildAssetErrorInfo(
                                assetId = action.playlistId,
                                cause = cause,
                                blockSpec = assetClick.blockSpec,
                            ),
                        ),
                    )
                }
                // watchNext may be null here, and the playlist event carries it as is, together
                // with playlistId.
                eventSink.post(NavigationEvent.VodEvent.Playlist(action.watchNext, action.playlistId))
            }
        }
    }

    /**
     * Returns null when the block arguments hold no EditorialConfig. A missing headline becomes an
     * empty string. Cluster and path come from the config stored on the block, not from this view
     * model's config.
     */
    private fun buildAssetErrorInfo(assetId: String, cause: TrackerException, blockSpec: BlockSpec): ErrorEvent? {
        val args = blockSpec.args
        // The page config is stored in the block arguments; without it no error event is built.
        val pageConfig = args.map[EditorialConfigKey.name] as? EditorialConfig ?: return null
        return ErrorEvent(
            cluster = ScreenName(pageConfig.errorClusterValue),
            label = ErrorLabel("Missing playable asset clicked"),
            detail = ErrorDetail.genericError,
            errorMessage = cause.message,
            extraProperties = mapOf(
                "block_headline" to (args.map[HeadlineKey.name] as? String ?: ""),
                "block_id" to blockSpec.id,
                "block_type" to blockSpec.type,
                "path" to pageConfig.path,
                "assetId" to assetId,
            ),
        )
    }

    private fun emitErrorToast(action: MessageAction) {
        eventSink.post(NavigationEvent.ShowMessage(action.message, action.icon))
    }

    /**
     * Uses this view model's own config for cluster and path. The label is the same for network
     * and generic load failures.
     */
    private fun noInternetEvent(detail: ErrorDetail, errorMessage: String?) =
        ErrorEvent(
            ScreenName(config.errorClusterValue),
            ErrorLabel("Loading editorial blocks failed"),
            detail = detail,
            errorMessage = errorMessage,
            extraProperties = mapOf(
                "path" to config.path,
            ),
        )
}
