/*
 * Presents a hero lane by turning a fetched lane container into a HeroLaneData whose item list is
 * a LiveData filled later on the IO dispatcher, and whose click callbacks emit cover events into
 * one shared flow. A lane event bus subscription, started at construction, runs a two-minute
 * periodic refetch while a visible teaser cover is past its end time, and stops it otherwise.
 * reload refetches and reposts only the items. dispose ends the disposables, the bus subscription
 * and any periodic refetch.
 */
package editorial.lane

import androidx.lifecycle.MutableLiveData
import app.coroutines.DispatcherProvider
import app.core2.DateUtils2
import app.lanes2.LaneFetcher
import app.lanes3.EditorialEvent
import app.logging.Logger
import app.logging.untaggedDelegate
import app.nonfatal.ErrorReportRegistry
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import de.ixviren.mobile.app.editorial.view.hero.HeroLaneMapper
import de.renmezo.pluggable.core.cover.TeaserCover
import de.renmezo.pluggable.core.cover.TrackableCover
import herolane.HeroLaneData
import herolane.HeroLaneItem
import editorial.lanes.LaneEventBus
import epg.model.Lane as Lane2
import epg.model.LaneItemsContainer
import app.errors.LaneLoadError as HeroLaneError
import io.reactivex.Maybe
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import app.screen.ScreenType
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import pp0.c_2
import sp0.h_2
import app.layout.BookmarkLayoutItem

internal class HeroLanePresenter @AssistedInject constructor(
    @Assisted private val lane: Lane2,
    @Assisted private val screenType: ScreenType,
    @Assisted private val coroutineScope: CoroutineScope,
    private val lanesInteractor: LaneFetcher,
    private val dispatchers: DispatcherProvider,
    private val heroItemMapper: HeroLaneMapper
) : LaneHandler, ReloadableLane {

    @AssistedFactory
    fun interface Factory {
        fun create(lane: Lane2, screenType: ScreenType, coroutineScope: CoroutineScope): HeroLanePresenter
    }

    private val logger: Logger by untaggedDelegate()
    /**
     * Every HeroLaneData this presenter creates holds this same LiveData, so a later post from
     * reload or a periodic refetch updates the list the view already holds.
     */
    private val heroItems = MutableLiveData<List<HeroLaneItem>>()
    private var disposables = h_2()
    private var laneSubscription = c_2.b()
    private var reloadSubscription = c_2.b()

    /**
     * All items share this one flow, which has no replay or buffer, so events emitted while
     * nothing collects are dropped.
     */
    private val eventFlow by lazy { MutableSharedFlow<EditorialEvent.CoverEvent>() }

    init {
        // Runs on each lane event, and the cover cast decides whether the refetch keeps going.
        laneSubscription = LaneEventBus.observeLanes().subscribe { heroLane ->
            val heroCover = (heroLane.cover as? TeaserCover)
            // stop observing lanes if we have an invalid cover
            if (heroCover == null) {
                // A non-teaser cover ends both the bus subscription and any refetch, and nothing
                // in this class starts them again.
                laneSubscription.dispose()
                reloadSubscription.dispose()
                return@subscribe
            }

            // A visible lane whose teaser ended before now schedules a refetch. A hidden lane, or
            // one whose teaser has not yet ended, cancels any pending refetch.
            if (heroLane.isVisible && DateUtils2.now() > heroCover.endTime) {
                scheduleReload()
            } else {
                reloadSubscription.dispose()
            }
        }
    }

    private fun createHeroItem(block: LaneItemsContainer): HeroLaneData {
        val heroBlock = HeroLaneData(
            lane = block.lane,
            items = heroItems,
            type = block.type,
            isPoster = block.isLanePersonalized(),
            screenType = screenType,
            events = eventFlow
        )
        // Items are built off the caller's thread and posted, so the view sees no list until the
        // post lands.
        coroutineScope.launch(dispatchers.ioDispatcher()) {
            heroItems.postValue(buildHeroLaneData(block))
        }
        return heroBlock
    }

    private fun buildHeroLaneData(block: LaneItemsContainer): List<HeroLaneItem>? {
        // index counts only the covers that produced an item
        var index = 0
        // An index is given only when the mapper returns an item. For covers A, B (not trackable),
        // C (mapper gives null) and D, A gets 0 and D gets 1. If visibleItems is null, the result
        // is null and null is posted.
        return block.visibleItems
            ?.filterIsInstance<TrackableCover>()
            ?.mapNotNull { tileCover ->
                val itemIndex = index
                heroItemMapper.toHeroLaneItem(
                    cover = tileCover,
                    onPrimaryButtonClick = { watchCover ->
                        coroutineScope.launch(dispatchers.ioDispatcher()) {
                            eventFlow.emit(EditorialEvent.CoverEvent.ActionClick(tileCover, watchCover, itemIndex))
                        }
                    },
                    onItemClick = {
                        coroutineScope.launch(dispatchers.ioDispatcher()) {
                            eventFlow.emit(EditorialEvent.CoverEvent.CardClick(tileCover, itemIndex))
                        }
                    }
                )?.also { index++ }
            }
            ?.take(3)
    }

    private fun scheduleReload() {
        logger.activeSink()?.logWarning(null) { "Reloading hero lane assets." }

        // Ends any earlier interval so that repeated bus events don't stack timers.
        reloadSubscription.dispose()

        // Ticks at once, then every 120000 ms. Each tick refetches, and createHeroItem posts fresh
        // items.
        reloadSubscription = Observable.interval(
            0, 2.minutes.inWholeMilliseconds, TimeUnit.MILLISECONDS
        ).flatMapMaybe {
            // Each failed fetch is reported, then completed empty, so one failed tick does not end
            // the interval.
            observeLaneItems().doOnError { throwable ->
                ErrorReportRegistry.instance.report(HeroLaneError(lane, throwable))
                logger.activeSink()?.logInfo(throwable) { "Error reloading hero lane assets" }
            }.onErrorComplete()
        }.subscribe(
            { items ->
                logger.activeSink()?.logWarning(null) { "Hero lane updated" }
            }, { throwable ->
                ErrorReportRegistry.instance.report(HeroLaneError(lane, throwable))
                logger.activeSink()?.logInfo(throwable) { "Error reloading hero lane assets" }
            }
        )
    }

    override fun dispose() {
        disposables.dispose()
        laneSubscription.dispose()
        reloadSubscription.dispose()
    }

    override fun reload() {
        // Maps the fetch result directly, so no new HeroLaneData is built and only the shared list
        // is reposted.
        disposables.b(
            lanesInteractor.fetchLane(lane)
                .map(::buildHeroLaneData)
                .subscribe({ heroItems -> this.heroItems.postValue(heroItems) }, { e ->
                    ErrorReportRegistry.instance.report(HeroLaneError(lane, e))
                    logger.activeSink()?.logInfo(e) { "Can't fetch Hero lane assets." }
                })
        )
    }

    /**
     * Each subscription fetches again and builds a new HeroLaneData that still shares heroItems
     * and eventFlow.
     */
    override fun observeLaneItems(): Maybe<BookmarkLayoutItem> = lanesInteractor.fetchLane(lane)
        .map { block -> createHeroItem(block) }
}
