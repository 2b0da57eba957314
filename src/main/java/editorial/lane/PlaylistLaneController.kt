/*
 * Loads a playlist lane of up to 20 items and keeps its covers in one LiveData that every emitted
 * container shares. Reloads happen on a timer that runs only while this lane is visible, and ticks
 * are skipped while the app is in the background. Visibility events start or stop the timer.
 * reload() performs a one-off fetch into the same LiveData. dispose() cancels the foreground,
 * visibility, timer and one-off subscriptions.
 */
package editorial.lane

import androidx.lifecycle.MutableLiveData
import app.foreground.VisibilityStateSource
import app.errors.LaneLoadError
import app.lanes2.LaneFetcher
import app.layout.BookmarkLayoutItem
import app.logging.untaggedDelegate
import app.nonfatal.ErrorReportRegistry
import uihelpers.LaneVisibilityNotifier
import de.renmezo.pluggable.core.cover.Cover
import epg.model.Lane as Lane2
import epg.model.LaneItemsContainer
import epg.model.LaneType
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx2.asObservable

internal class PlaylistLaneController(
    private val lane: Lane2,
    private val lanesInteractor: LaneFetcher,
    foregroundStateObservable: VisibilityStateSource,
    lanesVisibilityHandler: LaneVisibilityNotifier,
) : LaneHandler, ReloadableLane {

    private val logger by untaggedDelegate()

    /**
     * Collects the subscriptions made by reload(). They are released only in dispose(), so each
     * call adds one more until then.
     */
    private val visibilityHandler = CompositeDisposable()
    private val foregroundSubscription: Disposable
    /**
     * Holds the periodic timer. It starts as an empty disposable so that hiding the lane or
     * calling dispose() works before any timer has run.
     */
    private var loadSubscription: Disposable = Disposables.empty()
    private var reloadSubscription: Disposable = Disposables.empty()
    /**
     * Passed into every container from observeLaneItems, so posts from the timer or from reload()
     * reach whoever observes that container.
     */
    private val coverState = MutableLiveData<List<Cover>>()
    /**
     * Read by the timer filter. It stays false until the first visibility state arrives, so
     * earlier ticks are dropped.
     */
    private var foreground: Boolean = false

    init {
        foregroundSubscription = foregroundStateObservable.visibilityStates()
            .asObservable()
            .subscribe { appState -> foreground = appState.isInForeground }

        // Periodic reloading runs only while this playlist lane is visible.
        reloadSubscription = lanesVisibilityHandler
            .subscribeVisibility { (laneStates, visible) ->
                if (laneStates.type != LaneType.PLAYLIST_LANE) return@subscribeVisibility
                // Visibility events for other playlist lanes leave this lane's timer alone.
                if (lane.id != laneStates.id) return@subscribeVisibility
                // Hiding stops only the timer. The visibility subscription stays alive, so showing
                // the lane again calls startReloading.
                if (!visible) {
                    loadSubscription.dispose()
                } else {
                    startReloading()
                }
            }
    }

    override fun dispose() {
        visibilityHandler.dispose()
        loadSubscription.dispose()
        foregroundSubscription.dispose()
        reloadSubscription.dispose()
    }

    override fun reload() {
        visibilityHandler.add(
            lanesInteractor.fetchLane(lane, true, limit = 20)
                .map { it.visibleItems }
                .subscribe(coverState::postValue, {
                    // A failed one-off fetch is reported and logged but not retried.
                    ErrorReportRegistry.instance.report(LaneLoadError(lane, it))
                    logger.i(it) { "Can't fetch Playlist lane assets." }
                }),
        )
    }

    override fun observeLaneItems(): Maybe<BookmarkLayoutItem> =
        lanesInteractor.fetchLane(lane, true, limit = 20)
            .map { laneItems ->
                val playlistLane = laneItems.lane.copy(headline = lane.headline)
                // postValue can be called from any thread; LiveData applies the value on the main
                // thread.
                coverState.postValue(laneItems.items)
                LaneItemsContainer(playlistLane, laneItems.items, coverState)
            }


    private fun startReloading() {
        logger.d { "Reloading playlist lane assets." }
        // Disposing the old timer first keeps repeated visible events from stacking several
        // timers.
        loadSubscription.dispose()
        // If the lane becomes visible at minute 0, fetches run at minutes 1, 6, 11 and so on, but
        // only for ticks where foreground is true.
        loadSubscription = Observable
            .interval(getShortIntervalMillis(), getLongIntervalMillis(), TimeUnit.MILLISECONDS)
            .filter { foreground }
            .flatMapMaybe {
                observeLaneItems()
                    .doOnError {
                        ErrorReportRegistry.instance.report(LaneLoadError(lane, it))
                        logger.i(it) { "Error reloading playlist lane assets" }
                    }
                    .onErrorComplete()
            }
            .subscribe({ logger.d { "Playlist lane updated" } }, {
                ErrorReportRegistry.instance.report(LaneLoadError(lane, it))
                logger.i(it) { "Error reloading playlist lane assets" }
            })
    }

    interface Factory {
        fun create(lane: Lane2): PlaylistLaneController
    }
}
