/*
 * Drives a grid screen for a genre page or a lane block. It reads its arguments from the saved
 * state, starts a paging flow through GridPager, and publishes a GridScreenState. The grid part of
 * that state is rebuilt whenever the data flow, card style or error button changes. Actions from
 * the grid UI arrive on an action stream and are tracked, and clicks become PlayerEvent2
 * navigation events on eventFlow. Load failures become either a full-screen error or an inline
 * retry button, and visible index ranges become teaser impression events.
 */
package grid

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.createActionStream
import app.analytics.events.TeaserClicked
import app.analytics.events.TeaserImpressions
import app.analytics.events.TopicOverviewViewed
import app.analytics.events.ViewportInteraction
import app.catalog2.Compilation
import app.catalog2.Content
import app.catalog2.Movie
import app.catalog2.Series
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
import placement.ImpressionTeaserMapper as TeaserItemMapper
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
     * The retry sink's state is handed to every grid model as its events, so a Retry posted in
     * retry() reaches the grid.
     */
    private val state = stateSink.state
    /**
     * Grid actions flow into this stream through actionFlow, which is given to both the screen
     * state and the pager, and handleAction collects them.
     */
    private val actions = createActionStream<GridAction>()
    private val actionFlow = actions.asSink<GridAction>()
    private val teaserImpressionTracker = teaserImpressionTrackerFactory.create(viewModelScope)
    /**
     * args must be set before mutableState, because createUiModel reads it while the property is
     * being initialized.
     */
    private val args = parseArgs(savedStateHandle)
    /**
     * Stays null until the first load coroutine assigns it, so the initial grid model carries no
     * data flow.
     */
    private var pages: Flow<UiState<GridItemUiModel>>? = null
    private val mutableState = MutableStateFlow(createUiModel())
    /**
     * Holds the running load so that each loadPage call cancels the previous one before starting a
     * new one.
     */
    private var loadJob: Job? = null
    val uiState = mutableState.asStateFlow()
    val eventFlow: StateFlow<EventSource<PlayerEvent2>> = eventSink.state

    private fun createUiModel(): GridScreenState {
        // Initial state: an app bar titled by buildTitle, plus grid content with the style from
        // the request params and no error button.
        return GridScreenState(
            appBar = appBarBuilder
                .withText(buildTitle())
                .withClick { onRetryClicked() }
                .build(),
            gridScreenUiState = GridScreenUiState.Content(
                createGrid(
                    cardStyle = resolveCardStyle(args.requestParams),
                    errorContent = null,
                )
            ),
            braroRa = actionFlow,
        )
    }

    private fun onRetryClicked() {
        eventSink.post(PlayerEvent2.Close)
    }

    /**
     * This runs after the property initializers above, so args, mutableState and loadJob already
     * exist when loading starts.
     */
    init {
        loadPage()
        observeActions()
    }

    private fun loadPage() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch(dispatcher) {
            // pages is assigned inside the coroutine on dispatcher, and applyRequestParams then
            // rebuilds the grid so the new flow reaches the UI, because createGrid reads pages
            // when it is called.
            pages = gridDataPagerFactory.pagingFlow(
                scope = viewModelScope,
                requestParams = args.requestParams,
                resolveCardStyle(args.requestParams),
                braroRa = actionFlow,
                onError = ::onLoadFailed
            )
            applyRequestParams(args.requestParams)
        }
    }

    private fun onLoadFailed(e: JoynError) {
        // If the pager holds no items yet, the whole grid is replaced by an error layout.
        if (gridDataPagerFactory.items.isEmpty()) {
            // No-internet and other errors get different layouts. Both retry buttons call
            // loadPage, and each trailing callback sends a different tracking event.
            val error = when (e) {
                is JoynError.NoInternet -> MobileErrorLayout.createNoInternet(
                    primaryButton = JoynButton.Presets.retry { retryLoad() },
                ) {
                    showErrorState()
                }

                else -> MobileErrorLayout.createGeneric(
                    primaryButton = JoynButton.Presets.retry { reloadFromError() }
                ) {
                    showEmptyState()
                }
            }
            mutableState.update {
                it.copy(gridScreenUiState = GridScreenUiState.Error(error))
            }
        } else {
            // With items already shown, the grid stays and gains a retry button that calls
            // retry(). An EmptyContent error leaves the state unchanged.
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

        // Every failure is tracked, whichever branch ran above.
        emitUnifiedEvent(
            ErrorEvent(
                cluster = ScreenName("Genre Grid"),
                label = ErrorLabel("Loading Grid page failed"),
                detail = ErrorDetail.fromJoynError(e),
                errorMessage = e.cause.message,
            )
        )
    }

    private fun retryLoad() {
        loadPage()
    }

    private fun showErrorState() {
        emitUnifiedEvent(ScreenError.noInternetRetry())
    }

    private fun reloadFromError() {
        loadPage()
    }

    private fun showEmptyState() {
        emitUnifiedEvent(ScreenError.dismiss())
    }

    private fun reloadFromEmpty() {
        retry()
    }

    private fun observeActions() {
        actions.addCollector(::handleAction)
    }

    /**
     * Displayed only tracks a screen view. Each click kind tracks the click first and then posts
     * the matching PlayerEvent2 for that asset.
     */
    private fun handleAction(action: GridAction) = when (action) {
        is GridAction.Displayed -> trackDisplayed()
        is GridAction.SeriesAssetClicked -> trackSeries(action.asset.series, action.index)
        is GridAction.MovieAssetClicked -> trackMovie(action.asset.movie, action.index)
        is GridAction.CompilationAssetClicked -> trackCompilation(action.asset.compilation, action.index)
        is GridAction.PlayableAssetClicked -> trackPlayable(action.asset, action.index)
    }

    private fun emitUnifiedEvent(event: TrackingEvent3) {
        tracker.track(event)
    }

    private fun trackDisplayed() {
        tracker.track(TopicOverviewViewed(buildTitle()))
    }

    private fun trackSeries(asset: Series, index: Int) {
        trackAssetClick(index, asset)
        eventSink.post(PlayerEvent2.Series(asset.id))
    }

    private fun trackMovie(asset: Movie, index: Int) {
        trackAssetClick(index, asset)
        eventSink.post(PlayerEvent2.Movie(asset.id))
    }

    private fun trackCompilation(asset: Compilation, index: Int) {
        trackAssetClick(index, asset)
        eventSink.post(PlayerEvent2.Compilation(asset.id))
    }

    private fun trackPlayable(asset: Content.ContentDetails, index: Int) {
        trackAssetClick(index, asset)
        eventSink.post(PlayerEvent2.Playback(asset))
    }

    private fun trackAssetClick(index: Int, asset: TitledAsset) {
        // teasersCount is the number of items the pager holds at click time, not the total the
        // backend may have.
        val assetCount = gridDataPagerFactory.items.size

        tracker.track(
            TeaserClicked(
                laneLabel = "GenreGrid",
                laneType = null,
                lanePosition = 0,
                teaserPosition = index,
                teasersCount = assetCount,
                assetTitle = asset.title,
            )
        )
    }

    private fun applyRequestParams(
        requestParams: GridArgs.RequestParams,
    ) {
        // The grid content is replaced with a fresh model, which clears any retry button and picks
        // up the current pages flow.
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
        // Clears the inline retry button first, then posts Retry on the sink the grid observes.
        applyRequestParams(args.requestParams)
        stateSink.post(GridRetryAction.Retry)
    }

    private fun parseArgs(savedStateHandle: SavedStateHandle): GridArgs {
        val path = savedStateHandle.get<String>("path")
        val blockId = savedStateHandle.get<String>("blockId")
        val blockType = savedStateHandle.get<String>("blockType")
        // A missing flag counts as not personalized, and a missing title becomes empty.
        val isPersonalized = savedStateHandle.get<Boolean>("isPersonalized") ?: false
        val title = savedStateHandle.get<String>("title")

        return GridArgs(
            title = title.orEmpty(),
            requestParams = when {
                // path takes priority over block arguments. A Block needs both id and type;
                // otherwise an empty Block with StandardLane and no personalization is used.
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
        // Reads pages at call time, so models built before the first load finishes have a null
        // data flow.
        return GridScreenUiModel(
            dataFlow = pages,
            style = cardStyle,
            events = state,
            errorContent = errorContent,
            onVisibleIndexesUpdate = ::onRangeChanged,
        )
    }

    private fun onRangeChanged(range: IntRange) {
        // The event may be null when no items are loaded, and it is passed to the impression
        // tracker as is.
        teaserImpressionTracker.track(buildViewportEvent(range))
    }

    private fun buildViewportEvent(range: IntRange): TeaserImpressions? {
        val assets = gridDataPagerFactory.items

        // range might be out of boundaries
        val safeRange = range.first..min(range.last, assets.size - 1)
        // With no items there is nothing to slice, so no event is built.
        if (assets.isEmpty()) return null

        return TeaserImpressions(
            laneLabel = "GenreGrid",
            lanePosition = 0,
            laneType = "grid",
            laneInteraction = ViewportInteraction.VIEWPORT_ENTER,
            teasersCount = assets.size,
            teasers = assets.slice(safeRange).map { it.asset }
                .let { teaserItemMapper.map(it) },
        )
    }

    private fun buildTitle(): String = buildString {
        // Page requests get a prefix, so the title Action yields "Genre  •  Action". Block
        // requests show the title alone, which may be empty.
        if (args.requestParams is GridArgs.RequestParams.Page) {
            append("Genre")
            append("  •  ")
        }
        append(args.title)
    }

    /**
     * Only a LandscapeLane block uses PlayableTeaser; pages and every other lane use Standard.
     */
    private fun resolveCardStyle(requestParams: GridArgs.RequestParams) =
        when (requestParams) {
            is GridArgs.RequestParams.Page -> CardStyle.Standard
            is GridArgs.RequestParams.Block -> when (requestParams.type) {
                LaneType.LandscapeLane -> CardStyle.PlayableTeaser
                else -> CardStyle.Standard
            }
        }

    companion object
}
