/*
 * Publishes a live EPG lane's covers through one LiveData and refetches the lane on a timer set by
 * when the earliest listed entry ends. mapContainer schedules the first refresh and wraps the
 * LiveData in the layout item. Each refetch posts the new list and schedules the next one, until
 * dispose clears the timers or an error ends that chain.
 */
package editorial.lane

import androidx.lifecycle.MutableLiveData
import app.core2.DateUtils2
import app.lanes2.LaneFetcher
import logging.Logger
import de.ixviren.mobile.app.editorial.view.live.LiveLaneLayoutItemContainer
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.LiveCover
import timing.DelayAdjuster
import epg.model.Lane as Lane2
import epg.model.LaneItemsContainer
import io.reactivex.Maybe
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import io.reactivex.disposables.CompositeDisposable
import app.layout.BookmarkLayoutItem

class LiveEpgLane(private val lane: Lane2, private val lanesInteractor: LaneFetcher) : LaneHandler, LifecycleHandler {

    interface LiveEpgLaneFactory {
        fun create(lane: Lane2): LiveEpgLane
    }

    private val disposables = CompositeDisposable()
    private val epgLiveData = MutableLiveData<List<LiveCover>>()

    override fun dispose() {
        disposables.dispose()
    }

    override fun observeLaneItems(): Maybe<BookmarkLayoutItem> {
        val count = if (lanesInteractor.isAustria) MAX_ITEMS_AUTRIA else MAX_ITEMS
        return lanesInteractor
                .fetchLane(lane, limit = count)
                .ofType(LaneItemsContainer::class.java)
                .map { mapContainer(it) }
    }

    private fun mapContainer(laneItemContainer: LaneItemsContainer): BookmarkLayoutItem {
        val items = laneItemContainer.visibleItems
        if (items != null) {
            // Every visible item must be a LiveCover; any other type makes the cast throw, and the
            // Maybe fails.
            scheduleRefresh(items.map { it as LiveCover })
        }
        val lane = laneItemContainer.lane.copy(headline = this.lane.headline)
        val type = laneItemContainer.type
        val covers = laneItemContainer.visibleItems?.map { it as LiveCover }
        epgLiveData.postValue(covers)
        return LiveLaneLayoutItemContainer(lane, epgLiveData, type)
    }

    private fun nextEpgDelay(epgEntries: List<LiveCover>, currentTime: Long): Long {
        val next = epgEntries.filter { it.endTime != null }
                .minByOrNull { it.endTime ?: return clampRefreshDelay(currentTime, currentTime) }
        // With no end times the delay is zero. isEpgExpired treats such a list as expired, so this
        // path is reached only when the earliest end is not in the past.
        val time = next?.endTime?.time ?: currentTime
        return clampRefreshDelay(currentTime, time)
    }

    // Caps the delay until the next EPG change at five minutes.
    private fun clampRefreshDelay(now: Long, endTime: Long): Long {
        // An entry ending in 120000 ms gives 120000; one ending in 900000 ms gives 300000.
        return minOf(endTime - now, 300000L)
    }

    private fun isEpgExpired(epgEntries: List<LiveCover>): Boolean {
        val endTime = epgEntries.filter { it.endTime != null }
                .minByOrNull { it.endTime ?: return 0L < DateUtils2.now().time }?.endTime?.time ?: 0L
        return endTime < DateUtils2.now().time
    }

    private fun scheduleRefresh(items: List<LiveCover>) {
        // If entries have ended, or none has an end time, the lane is fetched again after a fixed
        // 10 seconds. Otherwise the delay to the next end passes through DelayAdjuster with a
        // 10-second Bounded rule.
        val refreshDelay = if (isEpgExpired(items)) {
            10.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
        } else {
            DelayAdjuster.adjust(
                    nextEpgDelay(items, DateUtils2.now().time),
                    DelayAdjuster.Rule.Bounded(10.toDuration(DurationUnit.SECONDS).inWholeMilliseconds))
        }

        // Any error goes to logEpgError and schedules nothing further, such as a null item list
        // hitting the non-null assertion in getLaneCovers.
        disposables.add(Observable.timer(refreshDelay, TimeUnit.MILLISECONDS)
                .flatMapMaybe { observeLaneItems() }
                .ofType(LaneItemsContainer::class.java)
                .map { getLaneCovers(it) }
                .map { toLiveCovers(it) }
                .subscribe(this::onEpgLoaded) { logEpgError(it) })
    }

    private fun getLaneCovers(container: LaneItemsContainer): List<Cover> = container.visibleItems!!

    private fun toLiveCovers(assets: List<Cover>): List<LiveCover> = assets.map { it as LiveCover }

    private fun onEpgLoaded(list: List<LiveCover>) {
        // Posts a copy, so the LiveData holds a different list object from the one passed on to
        // scheduleRefresh.
        epgLiveData.postValue(ArrayList(list))
        scheduleRefresh(list)
    }

    private fun logEpgError(e: Throwable) {
        Logger.log("Epg error $e")
    }

    private companion object Delay {
        private const val MAX_ITEMS = 21
        private const val MAX_ITEMS_AUTRIA = 25
    }
}
