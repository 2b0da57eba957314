/*
 * Fetches one lane and turns its first visible cover into header data kept in a single LiveData.
 * observeLaneItems yields a layout state that wraps that LiveData and posts the first value while
 * mapping. reload posts fresh data into the same LiveData and reports failures instead of emitting
 * them. Only reload subscriptions are tracked, so dispose cancels those but not a Maybe the caller
 * subscribed to.
 */
package editorial.lane

import androidx.lifecycle.MutableLiveData
import app.logging.untaggedDelegate
import app.lanes2.LaneFetcher
import app.nonfatal.ErrorReportRegistry
import de.renmezo.pluggable.core.cover.SportTypeCover
import de.renmezo.pluggable.core.cover.SportsCompetitionCover
import epg.model.Lane as Lane2
import epg.model.LaneItemsContainer
import app.errors.LaneLoadError
import io.reactivex.Maybe
import headerlane.HeaderLaneData
import headerlane.HeaderLaneState
import io.reactivex.disposables.CompositeDisposable
import app.layout.BookmarkLayoutItem

class HeaderLane(
        private val lane: Lane2,
        private val lanesInteractor: LaneFetcher) : LaneHandler, ReloadableLane {
    
    interface HeaderLaneFactory {
        fun create(lane: Lane2): HeaderLane
    }

    private val logger by untaggedDelegate()

    private val disposables = CompositeDisposable()
    /**
     * Every state built by toHeaderBlock and every reload share this one LiveData, so a reload
     * updates a state that was already handed out.
     */
    private val headerLiveData = MutableLiveData<HeaderLaneData>()

    override fun dispose() {
        disposables.dispose()
    }

    override fun reload() {
        disposables.add(lanesInteractor
                .fetchLane(lane)
                .map { mapHeaderState(it) }
                .subscribe(this::publishHeader, { onHeaderError(it) }))
    }

    override fun observeLaneItems(): Maybe<BookmarkLayoutItem> =
            lanesInteractor.fetchLane(lane).map { toHeaderBlock(it) }

    private fun toHeaderState(block: LaneItemsContainer): HeaderLaneData {
        // An empty or null item list also falls to the else branch. In observeLaneItems the throw
        // makes the Maybe fail; in reload it reaches onHeaderError.
        return when (val cover = block.visibleItems?.firstOrNull()) {
            is SportsCompetitionCover -> HeaderLaneData(cover)
            is SportTypeCover -> HeaderLaneData(cover)
            else -> throw IllegalStateException("Unsupported type of header lane cover")
        }

    }

    private fun toHeaderBlock(block: LaneItemsContainer): HeaderLaneState {
        // Keeps the id of the configured lane rather than the one returned by the fetch.
        val lane = block.lane.copy(id = this.lane.id)
        val type = block.type

        headerLiveData.postValue(toHeaderState(block))

        return HeaderLaneState(lane, headerLiveData, type)
    }

    private fun mapHeaderState(block: LaneItemsContainer) = toHeaderState(block)

    private fun publishHeader(state: HeaderLaneData) {
        headerLiveData.postValue(state)
    }

    private fun onHeaderError(e: Throwable) {
        ErrorReportRegistry.report(LaneLoadError(lane, e))
        logger.activeSink()?.logInfo(e) { "Can't fetch Header lane assets." }
    }
}
