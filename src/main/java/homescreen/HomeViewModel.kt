package homescreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.catalog.LaneRepository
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
 * service through [laneRepository]. A loaded layout is kept and shown again from the cache until a
 * reload is forced.
 */
class HomeViewModel(
    private val laneRepository: LaneRepository,
) : ViewModel() {

    private val mutableLayoutState = MutableStateFlow<LoadState<EditorialLayout>>(LoadState.Loading)
    val layoutState: StateFlow<LoadState<EditorialLayout>> = mutableLayoutState.asStateFlow()

    private val mutableViewState = MutableLiveData<EditorialViewState>()
    val viewState: LiveData<EditorialViewState> = mutableViewState

    private val mutableRefreshTrigger = MutableLiveData<Unit>()

    /** Fires when the shown lanes should be bound again, e.g. after the app comes back. */
    val refreshTrigger: LiveData<Unit> = mutableRefreshTrigger

    private var cachedLayout: EditorialLayout? = null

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
            mutableViewState.value = EditorialViewState.Content(cached.lanes, isCached = true)
            return
        }
        mutableLayoutState.value = LoadState.Loading
        mutableViewState.value =
            if (cached == null) EditorialViewState.InitialLoading else EditorialViewState.SkeletonLoading
        viewModelScope.launch {
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    laneRepository.getLanesForPath(HOME_PATH, true).blockingGet()
                }
            }
            result.onSuccess { lanes ->
                val layout = EditorialLayout(HOME_PATH, lanes)
                cachedLayout = layout
                mutableLayoutState.value = LoadState.Loaded(layout)
                mutableViewState.value = EditorialViewState.Content(lanes, isCached = false)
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
            mutableViewState.value = EditorialViewState.Content(cached.lanes, isCached = true)
        }
    }

    companion object {
        const val HOME_PATH = "/"
    }
}
