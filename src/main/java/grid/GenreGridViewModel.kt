package grid

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.createActionStream
import app.analytics.events.TeaserClicked
import app.analytics.events.TeaserImpressions
import app.analytics.events.TopicOverviewViewed
import app.analytics.events.ViewportInteraction
import app.catalog2.CompilationDetails
import app.catalog2.MovieDetails
import app.catalog2.PlayableDetails
import app.catalog2.SeriesDetails
import app.catalog2.TitledAsset
import app.eventsink.EventSource
import app.eventsink.lazyEventSink
import app.error2.ErrorDetail
import app.error2.ErrorEvent
import app.error2.ErrorLabel
import app.error2.ScreenError
import app.error2.ScreenName
import app.navigation.actions.PlayerEvent2
import app.orientation.ListItemBuilder
import app.paging.UiState
import app.teaser.TeaserItemMapper
import tracking.EventTracker
import app.analytics.AnalyticsEvent as TrackingEvent3
import app.tracking3.TrackingViewModel
import de.ixviren.foundation.result.JoynError
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.ui.widget.JoynButton
import de.ixviren.mobile.ui.widget.MobileErrorLayout
import kotlin.math.min
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Drives one genre grid: pages from GridPager, error and retry states, click and impression
 * tracking, and navigation events.
 */
class GenreGridViewModel constructor(
    private val dispatcher: CoroutineDispatcher,
    private val gridDataPagerFactory: GridPager,
    private val tracker: EventTracker,
    private val teaserItemMapper: TeaserItemMapper,
    private val appBarBuilder: ListItemBuilder,
    teaserImpressionTrackerFactory: TrackingViewModel.Factory,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val eventSink by lazyEventSink<PlayerEvent2>()
    private val stateSink by lazyEventSink<GridRetryAction>()
    /**
     * The grid receives this as its actions, so Retry posts from retry() reach the paging UI.
     */
    private val state = stateSink.state
    private val actions = createActionStream<GridAction>()
    private val actionFlow = actions.asSink()
    private val teaserImpressionTracker = teaserImpressionTrackerFactory.create(viewModelScope)
    /**
     * Must stay above mutableState, because createUiModel reads args, actionFlow and state while
     * initialising.
     */
    private val args = parseArgs(savedStateHandle)
    private var pages: Flow<UiState<GridItemUiModel>>? = null
    /**
     * pages is still null here, so the first Content has no pages until loadPage rebuilds it.
     */
    private val mutableState = MutableStateFlow(createUiModel())
    private var loadJob: Job? = null
    val uiState = mutableState.asStateFlow()
    val eventFlow: StateFlow<EventSource<PlayerEvent2>> = eventSink.state

    private fun createUiModel(): GridScreenState {
        return GridScreenState(
            topBarUiModel = appBarBuilder
                .withText(buildTitle())
                .withClick { onRetryClicked() }
                .build(),
            gridScreenUiState = GridScreenUiState.Content(
                createGrid(
                    cardStyle = resolveCardStyle(args.requestParams),
                    errorContent = null,
                )
            ),
            actions = actionFlow,
        )
    }

    private fun onRetryClicked() {
        eventSink.post(PlayerEvent2.RetryClicked)
    }

    /**
     * Must follow every property initialiser, since loadPage writes loadJob and mutableState.
     */
    init {
        loadPage()
        observeActions()
    }

    private fun loadPage() {
        // Cancelling first leaves only the latest load writing pages and state.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(dispatcher) {
            pages = gridDataPagerFactory.pagingFlow(
                scope = viewModelScope,
                requestParams = args.requestParams,
                resolveCardStyle(args.requestParams),
                actions = actionFlow,
                onLoadFailed = ::onLoadFailed
            )
            // Runs after pages is assigned, because createGrid copies the current pages into the
            // new Content.
            applyRequestParams(args.requestParams)
        }
    }

    private fun onLoadFailed(e: JoynError) {
        // The full error screen appears only when nothing has loaded yet; otherwise loaded items
        // stay visible with an inline retry button.
        if (gridDataPagerFactory.items.isEmpty()) {
            val error = when (e) {
                is JoynError.NoInternet -> MobileErrorLayout.createNoInternet(
                    primaryButtonData = JoynButton.Presets.retry { retryLoad() },
                ) {
                    showErrorState()
                }

                else -> MobileErrorLayout.createGeneric(
                    primaryButtonData = JoynButton.Presets.retry { reloadFromError() }
                ) {
                    showEmptyState()
                }
            }
            mutableState.update {
                it.copy(gridScreenUiState = GridScreenUiState.Error(error))
            }
        } else {
            // EmptyContent after items have loaded leaves the screen unchanged.
            if (e !is JoynError.EmptyContent) {
                mutableState.update {
                    it.copy(
                        gridScreenUiState = GridScreenUiState.Content(
                            createGrid(
                                cardStyle = resolveCardStyle(args.requestParams),
                                errorContent = JoynButton.Presets.retry {
                                    reloadFromEmpty()
                                }
                            )
                        )
                    )
                }
            }
        }

        // Tracked on every failure, including the cases that leave the screen unchanged.
        emitUnifiedEvent(
            ErrorEvent(
                screenName = ScreenName("Genre Grid"),
                errorLabel = ErrorLabel("Loading Grid page failed"),
                detail = ErrorDetail.from(e),
                message = e.cause.message,
            )
        )
    }

    private fun retryLoad() {
        loadPage()
    }

    private fun showErrorState() {
        emitUnifiedEvent(ScreenError.error())
    }

    private fun reloadFromError() {
        loadPage()
    }

    private fun showEmptyState() {
        emitUnifiedEvent(ScreenError.empty())
    }

    /**
     * Reuses the existing pager, unlike the error-screen retries, which call loadPage and build a
     * new one.
     */
    private fun reloadFromEmpty() {
        retry()
    }

    private fun observeActions() {
        actions.collect(::handleAction)
    }

    private fun handleAction(action: GridAction) = when (action) {
        is GridAction.Displayed -> trackDisplayed()
        is GridAction.SeriesAssetClicked -> trackSeries(action.item.asset, action.index)
        is GridAction.MovieAssetClicked -> trackMovie(action.item.asset, action.index)
        is GridAction.CompilationAssetClicked -> trackCompilation(action.item.asset, action.index)
        is GridAction.PlayableAssetClicked -> trackPlayable(action.asset, action.index)
    }

    private fun emitUnifiedEvent(event: TrackingEvent3) {
        tracker.track(event)
    }

    private fun trackDisplayed() {
        tracker.track(TopicOverviewViewed(buildTitle()))
    }

    /**
     * Each click is tracked before its navigation event is posted.
     */
    private fun trackSeries(asset: SeriesDetails, index: Int) {
        trackAssetClick(index, asset)
        eventSink.post(PlayerEvent2.SeriesOpened(asset.id))
    }

    private fun trackMovie(asset: MovieDetails, index: Int) {
        trackAssetClick(index, asset)
        eventSink.post(PlayerEvent2.MovieOpened(asset.id))
    }

    private fun trackCompilation(asset: CompilationDetails, index: Int) {
        trackAssetClick(index, asset)
        eventSink.post(PlayerEvent2.CompilationOpened(asset.id))
    }

    private fun trackPlayable(asset: PlayableDetails, index: Int) {
        trackAssetClick(index, asset)
        eventSink.post(PlayerEvent2.PlayableOpened(asset))
    }

    private fun trackAssetClick(index: Int, asset: TitledAsset) {
        // Counts only the items loaded so far, not the full result size.
        val assetCount = gridDataPagerFactory.items.size

        tracker.track(
            TeaserClicked(
                contentBlocks = "GenreGrid",
                contentBlocksItemAlt = null,
                contentBlocksIndex = 0,
                teaserIndex = index,
                teaserCount = assetCount,
                teaserTitle = asset.title,
            )
        )
    }

    private fun applyRequestParams(
        requestParams: GridArgs.RequestParams,
    ) {
        val cardStyle = resolveCardStyle(requestParams)

        mutableState.update {
            it.copy(
                gridScreenUiState = GridScreenUiState.Content(
                    createGrid(
                        cardStyle = cardStyle,
                        errorContent = null,
                    )
                )
            )
        }
    }

    private fun retry() {
        // Clears the inline retry button before the pager is told to retry.
        applyRequestParams(args.requestParams)
        stateSink.post(GridRetryAction.Retry)
    }

    /**
     * A path wins over block arguments; a Block needs both blockId and blockType. Otherwise it
     * falls back to a Block with an empty id, StandardLane and not personalised. A missing title
     * becomes "", and a missing isPersonalized becomes false.
     */
    private fun parseArgs(savedStateHandle: SavedStateHandle): GridArgs {
        val path = savedStateHandle.get<String>("path")
        val blockId = savedStateHandle.get<String>("blockId")
        val blockType = savedStateHandle.get<String>("blockType")
        val isPersonalized = savedStateHandle.get<Boolean>("isPersonalized") ?: false
        val title = savedStateHandle.get<String>("title")

        return GridArgs(
            title = title.orEmpty(),
            requestParams = when {
                path != null -> GridArgs.RequestParams.Page(path)

                blockId != null && blockType != null ->
                    GridArgs.RequestParams.Block(blockId, LaneType.fromName(blockType), isPersonalized)

                else -> GridArgs.RequestParams.Block("", LaneType.StandardLane, false)
            },
        )
    }

    private fun createGrid(
        cardStyle: CardStyle,
        errorContent: ComposableContent?,
    ): GridScreenUiModel {
        return GridScreenUiModel(
            pages = pages,
            cardStyle = cardStyle,
            actions = state,
            errorContent = errorContent,
            onRangeChanged = ::onRangeChanged,
        )
    }

    /**
     * Called with the visible index range, which may reach past the loaded items.
     */
    private fun onRangeChanged(range: IntRange) {
        teaserImpressionTracker.track(buildViewportEvent(range))
    }

    private fun buildViewportEvent(range: IntRange): TeaserImpressions? {
        val assets = gridDataPagerFactory.items

        // range might be out of boundaries
        val safeRange = range.first..min(range.last, assets.size - 1)
        // With no items the clamped range would end at -1, so nothing is sliced or tracked.
        if (assets.isEmpty()) return null

        return TeaserImpressions(
            contentBlocks = "GenreGrid",
            contentBlocksIndex = 0,
            contentBlocksItemAlt = "grid",
            viewport = ViewportInteraction.VIEWPORT_ENTER,
            teaserCount = assets.size,
            teaserItemData = assets.slice(safeRange).map { it.asset }
                .let { teaserItemMapper.map(it) },
        )
    }

    /**
     * A Page titled "Drama" gives "Genre  •  Drama"; a Block shows the bare title.
     */
    private fun buildTitle(): String = buildString {
        if (args.requestParams is GridArgs.RequestParams.Page) {
            append("Genre")
            append("  •  ")
        }
        append(args.title)
    }

    private fun resolveCardStyle(requestParams: GridArgs.RequestParams) =
        when (requestParams) {
            is GridArgs.RequestParams.Page -> CardStyle.Standard
            is GridArgs.RequestParams.Block -> when (requestParams.type) {
                // Only landscape lanes use the wider playable cards; pages and all other lanes use
                // Standard.
                LaneType.LandscapeLane -> CardStyle.PlayableTeaser
                else -> CardStyle.Standard
            }
        }

    companion object
}
