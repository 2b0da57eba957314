/*
 * Loads paged detail covers for a path and publishes each result as a DetailsState through
 * LiveData. loadPath stores the path, checks connectivity, skips the load when covers are already
 * shown unless forced, cancels any earlier load, then collects pager output into stateLiveData.
 * reload repeats the last path with force set.
 */
package app.sellelio.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.LiveData

import app.core2.asLiveData
import app.di.ReloadViewModel
import app.connectivity.ConnectivityState
import app.pelvetec2.PelvetecCoverUseCase
import app.nonfatal.NoInternetConnectionException
import app.paging.Pager
import app.session2.UserManager

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import paging.cachedIn

class DetailsViewModel(
    private val pagerFlowProducer: Pager,
    private val pelvetecDetailsInteractor: PelvetecCoverUseCase,
    private val connectivityState: ConnectivityState,
    userSessionManager: UserManager
) : ReloadViewModel(
    userSessionManager.updateAttributesRx()
) {
    private val stateLiveData = MutableLiveData<DetailsState>()
    val stateFlow: LiveData<DetailsState> = stateLiveData.asLiveData()

    /**
     * Stays null until loadPath is first called, so reload does nothing before then.
     */
    private var currentPath: String? = null

    /**
     * Holds the coroutine of the latest load, so a new call can cancel the previous collection
     * before starting its own.
     */
    private var loadJob: Job? = null

    override fun reload() {
        currentPath?.let { loadPath(it, true) }
    }

    fun loadPath(path: String, force: Boolean = false) {
        currentPath = path

        viewModelScope.launch {
            if (!connectivityState.currentType.isOnline) {
                loadJob?.cancel()
                stateLiveData.value = DetailsState.Error(NoInternetConnectionException())
                return@launch
            }

            when {
                // Only a non-forced call returns early here; Loading or Error states fall through
                // and load again.
                stateFlow.value is DetailsState.AssetsLoaded && !force -> return@launch
            }

            loadJob?.cancel()
            // Stores this coroutine's own job so the next call can cancel it.
            loadJob = coroutineContext[Job]
            stateLiveData.value = DetailsState.Loading

            // Pages hold 20 covers each; the page index becomes the offset
            pagerFlowProducer.getFlow(20) { page ->
                pelvetecDetailsInteractor.getDetailCovers(path, page * 20, 20)
            }
                .catch { stateLiveData.value = DetailsState.Error(it) }
                .cachedIn(viewModelScope)
                .collectLatest {
                    stateLiveData.value = (DetailsState.AssetsLoaded(it))
                }
        }
    }
}
