/*
 * Keeps a LiveData SeasonsState with the list of episode resume progress. Each progress entry from
 * resumeManager is appended to the current list, and each user-state change calls refresh on the
 * state. Both subscriptions are made in init and held in one CompositeDisposable, which onCleared
 * disposes.
 */
package de.renmezo.shared.tv.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import entities.SeasonKey
import interactors.SeriesDetailsInteractor
import resume.FeatureConfig
import livedata.refresh
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import session.AnalyticsTracker
import watchlist.ResumeProgress
import reactive.addTo
import timber.log.Timber

class SeasonsViewModel(
        private val seriesDetailsInteractor: SeriesDetailsInteractor,
        resumeManager: FeatureConfig,
        userSessionManager: AnalyticsTracker
) : ViewModel() {

    companion object

    sealed class SeasonsState {
        data class EpisodeProgressUpdate(val watchlistEntityList: List<ResumeProgress>?) : SeasonsState()
    }

    private val state = MutableLiveData<SeasonsState>()
    private val disposables: CompositeDisposable = CompositeDisposable()

    init {
        resumeManager.subscribeProgress {
            appendProgress(it)
        }.addTo(disposables)
        
        // Errors on the user-state stream are only logged, while each emitted change triggers
        // refreshState.
        userSessionManager.userStateChanges().subscribe(
                { refreshState() },
                { e: Throwable  -> Timber.e(e, "Error while listening for user state changes.") })
                .addTo(disposables)
    }

    private var seasonDisposables: MutableMap<SeasonKey, Disposable> = mutableMapOf()

    private fun appendProgress(entry: ResumeProgress) {
        // A missing value, a state of another type or a null list all take the else branch and
        // start a new one-entry list.
        val oldList = (state.value as? SeasonsState.EpisodeProgressUpdate)?.watchlistEntityList

        if (oldList != null) {
            // The old list is copied rather than changed, so an old state with two entries is
            // followed by a new state with three.
            val newList = oldList.toMutableList()
            newList.add(entry)
            state.n(SeasonsState.EpisodeProgressUpdate(newList))
        } else {
            state.n(SeasonsState.EpisodeProgressUpdate(listOf(entry)))
        }
    }

    override fun onCleared() {
        disposables.dispose()
    }

    fun refreshState() = refresh(state)
}
