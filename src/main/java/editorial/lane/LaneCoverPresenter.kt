/*
 * Loads a lane's covers through the fetcher, retrying through LaneFetchRetry, and shapes them into
 * a LaneItemsContainer. Episode covers are removed, Top 10 lanes keep only series, movie and
 * compilation covers, and an empty result completes the Maybe without an item. A personalized lane
 * made up only of sports match covers gets extra handling. Those covers are posted to a LiveData
 * that travels with the container as its updates, and a coroutine collects resume positions to
 * refresh them. dispose releases both the coroutine job and the Rx disposables.
 */
package editorial.lane

import androidx.lifecycle.MutableLiveData
import app.catalog2.ResumePosition
import app.core2.isNotNullOrEmpty
import app.lanes2.LaneFetcher
import io.reactivex.disposables.CompositeDisposable
import editorial.lanes.LaneFetchRetry
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.SportsMatchCover
import de.renmezo.pluggable.core.cover.excludeCoverTypes
import de.renmezo.pluggable.core.data.VideoProgress
import epg.model.Lane as Lane2
import epg.model.LaneItemsContainer
import io.reactivex.Maybe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.layout.BookmarkLayoutItem
import resume.ResumeManager

class LaneCoverPresenter(
    private val lane: Lane2,
    private val scope: CoroutineScope,
    private val lanesInteractor: LaneFetcher,
    private val resumeManager: ResumeManager
) : LaneHandler, LifecycleHandler {
    companion object {
        /**
         * Cover types removed from every container this presenter returns, on both filtering
         * paths.
         */
        private val episodeClasses = listOf(EpisodeCover::class)
    }

    /**
     * The coroutine collecting resume updates; it stays null until a qualifying sports lane has
     * been filtered.
     */
    private var job: Job? = null
    private val disposables = CompositeDisposable()

    /**
     * Runs the LifecycleHandler default first, then stops resume collection and any Rx
     * subscriptions.
     */
    override fun dispose() {
        super<LifecycleHandler>.dispose()
        job?.cancel()
        disposables.dispose()
    }

    override fun observeLaneItems(): Maybe<BookmarkLayoutItem> {
        // Because of defer, each subscription starts a new fetch, including any resubscription
        // made by LaneFetchRetry.
        return Maybe.defer<BookmarkLayoutItem> { loadLaneCovers() }
            .compose(LaneFetchRetry)
    }

    private fun loadLaneCovers(): Maybe<LaneItemsContainer> {
        // Radio player lanes in Austria request up to 50 items, and every other lane requests 21.
        val limit = if (lane.isRadioPlayerLane() && lanesInteractor.isAustria) 50 else 21
        // When filterCovers returns null it becomes an empty Maybe, so a lane with nothing left
        // after filtering emits no item.
        return lanesInteractor.fetchLane(
            lane = lane,
            isPersonalized = lane.isPersonalized,
            limit = limit
        ).flatMap { container -> filterCovers(container)?.let { Maybe.just(it) } ?: Maybe.empty() }
    }

    /**
     * Holds the current sports match covers; it is set when such a lane is fetched and again after
     * each resume update.
     */
    private val covers = MutableLiveData<List<Cover>>()
    private fun filterCovers(it: LaneItemsContainer): LaneItemsContainer? {
        // personalized lanes made up only of SportsMatchCovers get live resume updates
        val creationDateCovers = if (lane.isPersonalized) {
            // The lane qualifies only if the list is non-empty and every visible item is a
            // SportsMatchCover, because the sizes must match. For example, 3 visible items with 2
            // sports matches give null.
            it.visibleItems?.filterIsInstance<SportsMatchCover>()?.takeIf { filtered ->
                filtered.isNotNullOrEmpty() && filtered.size == it.visibleItems?.size
            }
        } else {
            null
        }

        if (creationDateCovers != null) {
            covers.postValue(creationDateCovers)
            // Collection starts only for qualifying lanes.
            startResumeCollection()
            // This container carries the LiveData as its updates and is returned without the
            // emptiness check used below.
            return LaneItemsContainer(
                lane = it.lane.copy(
                    headline = lane.headline,
                    targetLink = lane.targetLink
                ),
                items = it.visibleItems?.excludeCoverTypes(
                    episodeClasses
                ),
                updates = covers
            )
        }

        var filteredItems = it.visibleItems?.excludeCoverTypes(
            episodeClasses
        )
        // Top 10 lanes narrow the list further to container covers.
        if (lane.isTop10Lane()) {
            filteredItems = filteredItems?.filter { cover ->
                cover.isContainerCover()
            }
        }

        return if (!filteredItems.isNullOrEmpty()) {
            LaneItemsContainer(
                lane = it.lane.copy(
                    headline = lane.headline,
                    targetLink = lane.targetLink
                ),
                items = filteredItems
            )
        } else {
            // Null covers both an empty list and an absent visible list.
            null
        }
    }

    private fun Cover.isContainerCover(): Boolean {
        return when (this) {
            is SeriesCover,
            is MovieCover,
            is CompilationCover -> true
            else -> false
        }
    }

    private fun startResumeCollection() {
        // Cancelling first keeps a single collector running when the lane is fetched again.
        job?.cancel()
        job = scope.launch {
            resumeManager.observeUpdates(false).collect(ResumePositionCollector(this@LaneCoverPresenter))
        }
    }

    /**
     * Called by ResumePositionCollector for each emitted position.
     */
    fun handleResumePosition(resumePosition: ResumePosition) {
        updateResumePosition(resumePosition)
    }

    private fun updateResumePosition(resumePosition: ResumePosition) {
        // Before anything has been posted this is null, and the update does nothing.
        val currentCovers = covers.value
        val coversToUpdate = currentCovers?.filterIsInstance<PlayableCover>()
            ?.firstOrNull { cover -> cover.playableId == resumePosition.videoId }
        if (coversToUpdate != null) {
            var coversChanged = false
            // Only a SportsMatchCover with a matching id is rebuilt, and the rebuilt list holds
            // only PlayableCovers.
            val updatedCovers = currentCovers?.filterIsInstance<PlayableCover>()?.map { cover ->
                if (cover.playableId == resumePosition.videoId) {
                    if (cover is SportsMatchCover) {
                        coversChanged = true
                        cover.copy(
                            resumePosition = VideoProgress.fromResumePosition(
                                resumePosition,
                                cover.resumePosition?.durationMs ?: cover.duration ?: 0
                            )
                        )
                    } else cover
                } else {
                    cover
                }
            }

            // A match on a non-sports cover leaves this false, so observers are not notified.
            if (coversChanged) {
                covers.postValue(updatedCovers)
            }
        }
    }

    interface Factory {
        fun create(lane: Lane2): LaneCoverPresenter
    }
}
