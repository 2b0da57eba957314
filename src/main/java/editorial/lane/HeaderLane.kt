package editorial.lane

import androidx.lifecycle.b0_2
import app.logging.createDefaultDelegate
import app.lanes2.LaneFetcher
import app.nonfatal.ErrorReportRegistry
import de.renmezo.pluggable.core.cover.SportTypeCover
import de.renmezo.pluggable.core.cover.SportsCompetitionCover
import epg.model.Lane as Lane2
import epg.model.LaneItemsContainer
import errors.HeaderLaneError
import io.reactivex.j_2
import header.HeaderLaneData
import header.HeaderLaneState
import rxutils.DisposableBag
import app.layout.BookmarkLayoutItem

class HeaderLane(
        private val lane: Lane2,
        private val lanesInteractor: LaneFetcher) : LaneHandler, ReloadableLane {
    
    interface HeaderLaneFactory {
        fun create(lane: Lane2): HeaderLane
    }

    private val logger by createDefaultDelegate()

    private val disposables = DisposableBag()
    private val headerLiveData = b0_2<HeaderLaneData>()

    override fun dispose() {
        disposables.dispose()
    }

    /**
     * Pushes new data into the live data the layout already holds, without emitting a new item.
     */
    override fun reload() {
        disposables.add(lanesInteractor
                .fetchLane(lane)
                .n { mapHeaderState(it) }
                .q(this::publishHeader, { onHeaderError(it) }))
    }

    override fun observeLaneItems(): j_2<BookmarkLayoutItem> =
            lanesInteractor.fetchLane(lane).n { toHeaderBlock(it) }

    private fun toHeaderState(block: LaneItemsContainer): HeaderLaneData {
        // Only the first visible item counts; an empty list or another cover type throws, failing
        // whichever stream called it.
        return when (val cover = block.visibleItems?.firstOrNull()) {
            is SportsCompetitionCover -> HeaderLaneData(cover)
            is SportTypeCover -> HeaderLaneData(cover)
            else -> throw IllegalStateException("Unsupported type of header lane cover")
        }

    }

    private fun toHeaderBlock(block: LaneItemsContainer): HeaderLaneState {
        // Keeps this lane's id on the fetched lane.
        val lane = block.lane.copy(id = this.lane.id)
        val type = block.type

        // Filled before the state is returned, so the layout has a value at once.
        headerLiveData.l(toHeaderState(block))

        return HeaderLaneState(lane, headerLiveData, type)
    }

    private fun mapHeaderState(block: LaneItemsContainer) = toHeaderState(block)

    private fun publishHeader(state: HeaderLaneData) {
        headerLiveData.l(state)
    }

    private fun onHeaderError(e: Throwable) {
        ErrorReportRegistry.report(HeaderLaneError(lane, e))
        // Logging is skipped when no sink is active.
        logger.activeSink()?.logInfo(e) { "Can't fetch Header lane assets." }
    }
}
