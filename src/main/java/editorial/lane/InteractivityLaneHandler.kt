/*
 * Fetches an interactivity lane and publishes its visible covers through one LiveData that the
 * built layout item observes. observeLaneItems fetches once, wraps the shared coverData in an
 * InteractiveLayoutItemContainer and posts the first covers into it. reload fetches again and
 * posts fresh covers into that same coverData, so an item built earlier shows the update. Reload
 * subscriptions are held in a CompositeDisposable until dispose.
 */
package editorial.lane

import androidx.lifecycle.MutableLiveData
import app.core2.isNotNullOrEmpty
import app.errors.LaneLoadError
import app.lanes2.LaneFetcher
import app.layout.BookmarkLayoutItem
import app.logging.untaggedLogger
import app.nonfatal.ErrorReportRegistry
import de.ixviren.mobile.app.editorial.view.interactive.InteractiveLayoutItemContainer
import de.renmezo.pluggable.core.cover.Cover
import epg.model.Lane as Lane2
import epg.model.LaneItemsContainer
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable

/**
 * Implementation of [LaneHandler] that properly handles interactivity lanes.
 */
class InteractivityLaneHandler(
    private val lane: Lane2,
    private val lanesInteractor: LaneFetcher
) : LaneHandler, ReloadableLane {

    private val logger by untaggedLogger()

    private val disposables = CompositeDisposable()

    private val coverData: MutableLiveData<List<Cover>> = MutableLiveData()

    override fun observeLaneItems(): Maybe<BookmarkLayoutItem> =
        lanesInteractor.fetchLane(lane).flatMap { container ->
            buildLaneItem(container)?.let { Maybe.just(it) } ?: Maybe.empty<BookmarkLayoutItem>()
        }

    /**
     * A null visibleItems list is posted as an empty list. A failed fetch is only reported and
     * logged, and coverData keeps its previous value.
     */
    override fun reload() {
        disposables.add(
            lanesInteractor.fetchLane(lane)
                .map { getCovers(it).orEmpty() }
                .subscribe({ updateCoverData(it) }, { handleLoadError(it) })
        )
    }

    /**
     * Once disposed, the CompositeDisposable disposes anything added later, so a reload after this
     * call does not update coverData.
     */
    override fun dispose() = disposables.dispose()

    private fun buildLaneItem(laneItem: LaneItemsContainer): BookmarkLayoutItem? {
        val (itemsLane, itemsToDisplay) = laneItem
        // Null or empty visible items give null, which observeLaneItems turns into an empty Maybe.
        return if (itemsToDisplay.isNotNullOrEmpty()) InteractiveLayoutItemContainer(
            itemsLane,
            updates = coverData.apply { postValue(itemsToDisplay) }
        ) else null
    }

    private fun getCovers(it: LaneItemsContainer): List<Cover>? = it.visibleItems

    private fun updateCoverData(newList: List<Cover>?) = coverData.apply { postValue(newList) }

    private fun handleLoadError(error: Throwable) {
        ErrorReportRegistry.report(LaneLoadError(lane, error))
        logger.debug(error) { "Can't fetch Interactivity lane assets." }
    }

    interface Factory {
        fun create(lane: Lane2): InteractivityLaneHandler
    }
}
