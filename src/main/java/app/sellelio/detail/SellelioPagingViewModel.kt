/*
 * Loads paged covers for a path and exposes Loading, Loaded or Failed states as read-only
 * LiveData. Each load call launches a coroutine that cancels the previous one's collection, and
 * reload repeats the last path with force.
 */
package app.sellelio.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.connectivity.ConnectivityState
import app.core2.asLiveData
import app.di.ReloadViewModel
import app.pelvetec2.PelvetecCoverUseCase
import app.nonfatal.NoInternetConnectionException
import app.paging.Pager
import app.session2.UserManager
import paging.cachedIn as asUiState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@ExperimentalCoroutinesApi
class SellelioPagingViewModel(
    private val pagerFlowProducer: Pager,
    private val pelvetecDetailsInteractor: PelvetecCoverUseCase,
    private val connectivityState: ConnectivityState,
    userSessionManager: UserManager
) : ReloadViewModel(
    userSessionManager.updateAttributesRx()
) {

    private val mutableState = MutableLiveData<PagingState>()
    val state = mutableState.asLiveData()
    private var currentPath: String? = null
    private var loadJob: Job? = null

    override fun reload() {
        currentPath?.let {
            load(it, true)
        }
    }

    fun load(path: String, force: Boolean = false) {
        currentPath = path
        viewModelScope.launch {
            // When offline, this stops the running collection and reports failure, and currentPath
            // stays set so reload can retry.
            if (!connectivityState.currentType.isOnline) {
                loadJob?.cancel()
                mutableState.value = PagingState.Failed(NoInternetConnectionException())
                return@launch
            }
            // Skips the load when data already shows, unless forced, so a new path alone does not
            // start a fetch.
            if (state.value is PagingState.Loaded && !force) {
                return@launch
            }
            loadJob?.cancel()
            // Stores this coroutine's Job so the next load can cancel its collection.
            loadJob = coroutineContext[Job]
            mutableState.value = PagingState.Loading
            // Pages of 20 items each, so index 2 asks for items from 40 onward. Upstream errors
            // become Failed.
            val uiStateFlow = pagerFlowProducer.getFlow(20) { offsetIndex ->
                pelvetecDetailsInteractor.getTrackableCovers(path, offsetIndex * 20, 20)
            }.catch { throwable ->
                mutableState.value = PagingState.Failed(throwable)
            }.asUiState(this)
            // collectLatest publishes each new UiState as Loaded.
            uiStateFlow.collectLatest {
                mutableState.value = PagingState.Loaded(it)
            }
        }
    }
}
