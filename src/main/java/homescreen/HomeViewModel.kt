package homescreen

import editorial.lane.WatchAssistantLaneHandler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.catalog.LaneRepository
import app.lanes2.LaneFetcher
import app.screen.ScreenType
import editorial.lane.HeroLanePresenter
import editorial.lane.ResumeLaneHandler
import epg.model.Lane
import epg.model.LaneItemsContainer
import epg.model.LaneType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lane.LaneViewState
import state.LoadState
import viewstate.EditorialLayout
import viewstate.EditorialViewState

/**
 * The home tab's layout: the lanes of the landing page at [HOME_PATH], loaded from the layout
 * service through [laneRepository], each made into the item its lane view shows (its covers loaded
 * through [laneFetcher], the resume lane's through its [ResumeLaneHandler], the hero lane's through its
 * [HeroLanePresenter]). A loaded layout is kept and shown again from the cache until a reload is
 * forced.
 */
class HomeViewModel internal constructor(
    private val laneRepository: LaneRepository,
    private val laneFetcher: LaneFetcher,
    private val resumeLaneHandlers: ResumeLaneHandler.Factory,
    private val heroLanePresenters: HeroLanePresenter.Factory,
) : ViewModel() {

    private val mutableLayoutState = MutableStateFlow<LoadState<EditorialLayout>>(LoadState.Loading)
    val layoutState: StateFlow<LoadState<EditorialLayout>> = mutableLayoutState.asStateFlow()

    private val mutableViewState = MutableLiveData<EditorialViewState>()
    val viewState: LiveData<EditorialViewState> = mutableViewState

    private val mutableRefreshTrigger = MutableLiveData<Unit>()

    /** Fires when the shown lanes should be bound again, e.g. after the app comes back. */
    val refreshTrigger: LiveData<Unit> = mutableRefreshTrigger

    private var cachedLayout: EditorialLayout? = null
    private var cachedItems: List<Any> = emptyList()

    var firstVisiblePosition: Int = 0
        private set

    /**
     * Shows the cached layout when [useCache] holds and no [forceRefresh] is asked for; otherwise
     * loads the layout again. The first load shows the initial loading state, later ones the
     * placeholder lanes.
     */
    fun loadLayout(forceRefresh: Boolean = false, useCache: Boolean = true) {
        val cached = cachedLayout
        if (cached != null && useCache && !forceRefresh) {
            mutableViewState.value = EditorialViewState.Content(cachedItems, isCached = true)
            return
        }
        mutableLayoutState.value = LoadState.Loading
        mutableViewState.value =
            if (cached == null) EditorialViewState.InitialLoading else EditorialViewState.SkeletonLoading
        viewModelScope.launch {
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    val lanes = laneRepository.getLanesForPath(HOME_PATH, true).blockingGet()
                    lanes to lanes.mapNotNull { lane -> runCatching { laneItem(lane) }.getOrNull() }
                }
            }
            result.onSuccess { (lanes, items) ->
                val layout = EditorialLayout(HOME_PATH, lanes)
                cachedLayout = layout
                cachedItems = items
                mutableLayoutState.value = LoadState.Loaded(layout)
                mutableViewState.value = EditorialViewState.Content(items, isCached = false)
            }.onFailure { error ->
                mutableLayoutState.value = LoadState.Failed(error)
                mutableViewState.value = EditorialViewState.LayoutError(error)
            }
        }
    }

    fun onAppResumed() {
        mutableRefreshTrigger.value = Unit
    }

    fun updateFirstVisiblePosition(position: Int) {
        firstVisiblePosition = position
    }

    /** A dismissed error gives way to the last loaded lanes, if there are any. */
    fun setErrorDismissed(dismissed: Boolean) {
        val cached = cachedLayout
        if (dismissed && cached != null) {
            mutableViewState.value = EditorialViewState.Content(cachedItems, isCached = true)
        }
    }

    /**
     * The item of the lane list that shows [lane], by the lane's type as LaneHandlerRouter hands
     * lanes to their handlers: the cover lanes with the covers the lane loads (a lane that loads
     * none is left out), the resume lane with what the user can go on watching (left out when there
     * is nothing), the hero lane with its cards, the start-personalisation lane as it is, the dummy
     * lane empty, the watch assistant lane as the page delivers it. Types whose handlers are not in the build (header, highlight, interactivity, big teaser, live,
     * bookmark, playlist) are left out, and so is a lane that fails to load.
     */
    private fun laneItem(lane: Lane): Any? = when (lane.type) {
        LaneType.STANDARD_LANE, LaneType.SPORTS_TYPE_LANE, LaneType.FEATURED_LANE, LaneType.RECO_FOR_YOU_LANE,
        LaneType.TV_CHANNEL_LANE, LaneType.GENRE_LANE -> laneFetcher.fetchLane(lane, lane.isPersonalized).blockingGet()
        LaneType.RESUME_LANE -> resumeLaneHandlers.create(lane).observeLaneItems().blockingGet()
        LaneType.HERO_LANE -> heroLanePresenters.create(lane, ScreenType.OTHER, viewModelScope).observeLaneItems().blockingGet()
        LaneType.START_PERSONALISATION_SELECTION_LANE -> LaneViewState(lane)
        LaneType.DUMMY_LANE -> LaneItemsContainer(lane)
        LaneType.WATCH_ASSISTANT_LANE -> WatchAssistantLaneHandler(lane).observeLaneItems().blockingGet()
        else -> null
    }

    companion object {
        const val HOME_PATH = "/"
    }
}
