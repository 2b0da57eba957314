/*
 * Loads the overview lane's covers and exposes them as UiState values through getState.
 * startObserving replays a cached state if listUpdater has one. Otherwise it emits Loading with
 * placeholder cards and collects pelvetecInteractor on the IO dispatcher, passing each result
 * through onResponse to handleResponse. Success maps the covers to a ListUpdate through the
 * caching mapper, while Failure emits an error, then an empty list, and drops the cache.
 */
package de.ixviren.pelvetec.tv.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cache.CachedStateMapper
import de.renmezo.pluggable.core.cover.Cover
import dispatchers.DispatcherProvider
import home.PlaceholderCover
import interactor.EpgNowViewModel
import kotlinx.coroutines.launch
import model.LaneState
import result.LazyViewModel

class PelvetecOverviewViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val pelvetecInteractor: EpgNowViewModel
) : ViewModel() {

    private val state = Observer<UiState>()

    private val listUpdater = CachedStateMapper(mapping = ListToStateMapper)

    private fun onResponse(response: LazyViewModel<LaneState>) {
        handleResponse(response = response)
    }

    private fun handleResponse(response: LazyViewModel<LaneState>) {
        when (response) {
            is LazyViewModel.Success -> {
                // A null cover list is treated as empty, which gives ListUpdate(covers = []).
                val covers = response.data.covers ?: emptyList()
                val newState = listUpdater.map(covers)

                state.n(newState)
            }

            is LazyViewModel.Failure -> {
                state.n(
                    UiState.Error(
                        throwable = response.error
                    )
                )
                state.n(UiState.ListUpdate(covers = emptyList()))
                // With the cache dropped, the next startObserving call shows Loading and
                // subscribes again instead of replaying a stale list.
                listUpdater.clear()
            }
        }
    }

    fun startObserving() {
        // Returns early on a cache hit, so no new collection is started.
        listUpdater.cached()?.let {
            state.p(it)
            return
        }

        state.p(UiState.Loading())

        viewModelScope.launch(dispatcherProvider.io()) {
            pelvetecInteractor.observe().collect {
                onResponse(it)
            }
        }
    }

    fun getState(): LiveData<UiState> = state

    sealed class UiState {

        data class ListUpdate(val covers: List<Cover>) : UiState()

        data class Loading(
            val cards: List<Cover> = PlaceholderCover.PlaceholderCoverFactory.createPlaceholders()
        ) : UiState()

        data class Error(val throwable: Throwable) : UiState()
    }
}

/**
 * Wraps the list unchanged; it serves as the mapping of listUpdater.
 */
private object ListToStateMapper : Function1<List<Cover>, PelvetecOverviewViewModel.UiState> {
    override fun invoke(items: List<Cover>) = PelvetecOverviewViewModel.UiState.ListUpdate(covers = items)
}
