/*
 * Loads a recommendation set for a detail screen and publishes the outcome as RecommendationsState
 * through LiveData. loadRecommendations passes the current connectivity type through
 * whenOnlineOrFail and fetches the set through RecommendationsInteractor. It keeps the series,
 * movie and compilation items as details covers and posts the result on the main thread. Failures
 * are tracked, logged and posted as an error state. Every subscription is added to one
 * CompositeDisposable, which onCleared disposes.
 */
package de.ixviren.mobile.app.detail.recommendations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.connectivity.ConnectivityState
import app.connectivity.model.whenOnlineOrFail
import app.cover.CompilationCoverMapper
import app.cover.MovieCoverMapper
import app.cover.SeriesCoverMapper
import app.detail.DetailsErrorMessages
import errors.ErrorCodes
import app.error2.ErrorEvent
import app.error2.ScreenName
import app.model2.Compilation
import app.model2.Movie
import app.model2.Recommendation
import app.model2.Series
import app.tracking10.LegacyTracker
import logging.Logger
import de.renmezo.pluggable.core.cover.DetailsCover
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers as AppSchedulers
import io.reactivex.disposables.CompositeDisposable

class RecommendationsViewModel(
    private val interactor: RecommendationsInteractor,
    private val connectivityState: ConnectivityState,
    private val tracker: LegacyTracker
) : ViewModel() {
    private var disposables = CompositeDisposable()
    private val stateLiveData = MutableLiveData<RecommendationsState>()

    /**
     * This is set before the request completes. So a call with the same id and retry false does
     * nothing, even after a failed load; only retry true repeats it.
     */
    private var lastRequestedId: String? = null
    val state: LiveData<RecommendationsState>
        get() = stateLiveData

    var selectedPosition: Int? = null

    fun loadRecommendations(id: String, retry: Boolean){
        if (retry || lastRequestedId!=id) {
            lastRequestedId = id
            // On success, the pair from mapToDetailCovers is split into correlation id and covers.
            // That destructured id shadows the method's id parameter.
            disposables.add(
                    Observable.just(connectivityState.currentType)
                        .whenOnlineOrFail { loadDetailsWithCovers(id) }
                        .observeOn(AppSchedulers.mainThread())
                        .subscribe({ (id, covers) ->
                            stateLiveData.setValue(RecommendationsState(id, covers, null))
                        }, {
                            // The event carries the requested id as its asset id, so the report
                            // names which set failed.
                            val errorEvent = ErrorEvent(
                                cluster = ScreenName.detail,
                                label = DetailsErrorMessages.recommendationError,
                                detail = ErrorCodes.from(it),
                                errorMessage = it.message,
                                extraProperties = mapOf(ErrorEvent.ItemKey.ASSET_ID.value to id)
                            )
                            tracker.track(errorEvent)
                            Logger.error(it)
                            // The error state has no covers and no correlation id, so any earlier
                            // list is replaced rather than kept beside the error.
                            stateLiveData.setValue(RecommendationsState(error = it))
                        }))
        }
    }

    private fun loadDetailsWithCovers(recoSetId: String) =
        interactor.fetchRecommendationSet(recoSetId)
            .map(::mapToDetailCovers)

    // Keeps only series, movie and compilation covers, each tagged with the set's correlation id
    private fun mapToDetailCovers(recoSet: Recommendation): Pair<String?, List<DetailsCover>> {
        val (recoSetId, items) = recoSet
        // mapNotNull drops every other item type. For example, a set of a movie, an episode and a
        // series yields two covers, in their original order.
        val detailsCovers = items.mapNotNull {
            when (it) {
                is Series -> SeriesCoverMapper.toSeriesCover(it)
                    .copy(recoCorrelationId = recoSetId)
                is Movie -> MovieCoverMapper.toMovieCover(it)
                    .copy(recoCorrelationId = recoSetId)
                is Compilation -> CompilationCoverMapper.toCompilationCover(it)
                    .copy(recoCorrelationId = recoSetId)
                else -> null
            }
        }
        return Pair(recoSetId, detailsCovers)
    }

    /**
     * Disposing stops pending loads, so no state update arrives after the ViewModel is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
    }
}
