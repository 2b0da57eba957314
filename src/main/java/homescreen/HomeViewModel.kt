package homescreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.createActionStreamWithCollector
import app.catalog.LaneRepository
import app.eventsink.EventSink
import app.eventsink.EventSource
import app.lanes3.EditorialAction
import app.lanes3.EditorialEvent
import app.lanes3.OpenPelvetecLandingPage
import app.screen.ScreenType
import app.solretra.OpenLandingPageAction
import app.tracking.TrackAction
import app.tracking10.LegacyTracker
import editorial.lane.LaneHandler
import editorial.lane.LaneHandlerRouter
import editorial.lane.LifecycleHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.LoadState
import viewstate.EditorialLayout
import viewstate.EditorialViewState

/**
 * The home tab's layout: the lanes of the landing page at [HOME_PATH], loaded from the layout
 * service through [laneRepository], each made into the item its lane view shows by the handler that
 * [laneHandlerRouter] gives the lane, as the editorial lane pages do; a lane without a handler, or
 * whose handler fails or loads nothing, is left out. A loaded layout is kept and shown again from the
 * cache until a reload is forced. What the lanes' handlers report goes on as on the editorial pages
 * (EditorialLanesPresenter): their tracking to [tracker], a landing page to open to [events].
 */
class HomeViewModel internal constructor(
    private val laneRepository: LaneRepository,
    private val laneHandlerRouter: LaneHandlerRouter,
    private val tracker: LegacyTracker,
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

    private val eventSink = EventSink<EditorialEvent>()

    /** The screen's editorial events, for the fragment's EditorialEventHandler. */
    val events: StateFlow<EventSource<EditorialEvent>> = eventSink.state

    private val actionRelay = createActionStreamWithCollector<EditorialAction> { action ->
        when (action) {
            is TrackAction -> tracker.track(action.event)
            is OpenLandingPageAction -> eventSink.post(OpenPelvetecLandingPage(action.path, action.title))
        }
    }

    /** The handlers of the shown lanes: those with a lifecycle are disposed once others replace them or the model is cleared. */
    private var laneHandlers: List<LaneHandler> = emptyList()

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
            val created = mutableListOf<LaneHandler>()
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    val lanes = laneRepository.getLanesForPath(HOME_PATH, true).blockingGet()
                    val handlers = lanes.mapNotNull { lane ->
                        laneHandlerRouter.createHandler(lane, viewModelScope, ScreenType.OTHER, actionRelay.asSink())?.also { created += it }
                    }
                    Triple(lanes, handlers, handlers.mapNotNull { runCatching { it.observeLaneItems().blockingGet() }.getOrNull() })
                }
            }
            result.onSuccess { (lanes, handlers, items) ->
                disposeLaneHandlers()
                laneHandlers = handlers
                val layout = EditorialLayout(HOME_PATH, lanes)
                cachedLayout = layout
                cachedItems = items
                mutableLayoutState.value = LoadState.Loaded(layout)
                mutableViewState.value = EditorialViewState.Content(items, isCached = false)
            }.onFailure { error ->
                created.filterIsInstance<LifecycleHandler>().forEach { it.dispose() }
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

    override fun onCleared() = disposeLaneHandlers()

    private fun disposeLaneHandlers() = laneHandlers.filterIsInstance<LifecycleHandler>().forEach { it.dispose() }

    companion object {
        const val HOME_PATH = "/"
    }
}
