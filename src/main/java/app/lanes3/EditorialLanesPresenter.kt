/*
 * Loads editorial lanes for a path and publishes them as LanesState through LiveData, while
 * one-shot EditorialEvents go out through a lazily created event sink. fetchLanes checks
 * connectivity and fetches the layout lanes. It builds a section presenter from them and merges
 * that presenter's loading stream with lane-visibility and reload events; after each event it
 * emits the presenter's view state. Init subscribes to the global auth and alsalor buses, which
 * open the player when the subclass checks allow. Actions from lane handlers come back through
 * actionRelay and become tracking calls or landing-page events.
 */
package app.lanes3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.action.createActionStream
import app.solretra.OpenLandingPageAction
import app.connectivity.ConnectivityState
import app.connectivity.model.whenOnlineOrFail
import app.di.AppForegroundViewModel
import app.events3.ScreenEvent
import app.eventsink.EventSink
import app.eventsink.EventSource
import app.eventsink.lazyEventSink
import app.foreground.AppVisibilityState
import app.lanes2.LaneFetcher
import app.lanes3.EditorialEvent.OpenPlayer
import app.lanes3.LanesEvent.LaneVisibleEvent
import app.lanes3.LanesEvent.LanesRefreshRequestedEvent
import app.lanes3.LanesEvent.SectionLoadedEvent
import app.lanes3.LanesState.LayoutErrorState
import app.lanes3.LanesState.ShowingLanesState
import app.legacy.navigation.LegacyAuthEvent
import app.legacy.navigation.LegacyAuthEventBus
import app.legacy.navigation.NavigationResult
import app.logging.untaggedDelegate
import app.nonfatal.ErrorReportRegistry
import app.nonfatal.NoInternetConnectionException
import app.nonfatal.NonFatalReport
import app.player.CurrentPlayerKeyHolder
import app.screen.ScreenType
import app.tracking.TrackAction
import app.tracking10.LegacyTracker
import app.alsalor.LegacyAlsalorSuccessEvent
import app.alsalor.AlsalorEventBus
import de.ixviren.legacy.navigation.AuthEntryPoint
import de.ixviren.legacy.navigation.AuthFragmentEntryPoint
import de.ixviren.logger.Logger
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import editorial.lane.LaneHandlerRouter
import editorial.lanes.LanesSectionHandlerImpl
import editorial.lanes.LaneSectionPresenter
import editorial.lanes.LaneSectionPresenters
import epg.model.Lane
import epg.model.LaneType
import error.messages.errorMessage
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.StateFlow

abstract class EditorialLanesPresenter(
    private val lanesInteractor: LaneFetcher,
    private val connectivityState: ConnectivityState,
    private val tracker: LegacyTracker,
    foregroundStateObservable: Observable<AppVisibilityState>,
    reloadObservable: Observable<Unit>,
    private val laneHandlerFactory: LaneHandlerRouter
) : AppForegroundViewModel(foregroundStateObservable, reloadObservable), LanesFetcher {

    private val logger: Logger by untaggedDelegate()

    /**
     * Fed by onLaneSelected; createEventSources filters it so that only a rising lane index
     * reaches the section presenter.
     */
    private val laneSelectedSubject: nq0.b_2<LaneVisibleEvent> = nq0.b_2.e()
    /**
     * Fed by requestReload; inside the running lane stream each request makes applyEvent stop the
     * section presenter.
     */
    private val reloadSubject: nq0.b_2<LanesRefreshRequestedEvent> = nq0.b_2.e()
    /**
     * Holds the lane-loading streams started by fetchLanes; onCleared disposes it.
     */
    private val subscriptions = pp0.f_2()
    /**
     * Holds the bus subscriptions made in subscribeToGlobalEvents; onCleared passes it to
     * teardown.
     */
    private val lifecycleDisposables = pp0.a_2()
    private val eventSinkLazy = lazyEventSink<EditorialEvent>()

    /**
     * Each lane handler gets this as its sink, and observeActions routes whatever the handlers
     * post.
     */
    private val actionRelay = createActionStream<EditorialAction>()

    /**
     * Runs after the fields declared above it, so actionRelay and eventSinkLazy already exist when
     * the collectors are registered.
     */
    init {
        observeActions()
        subscribeToGlobalEvents()
    }

    private fun subscribeToGlobalEvents() {
        // Opens the player only when all of these hold: the auth flow completed, a player key is
        // available, the subclass allows the fragment entry point, the event's path equals the
        // last fetched path, and the entry point is EDITORIAL.
        lifecycleDisposables.c(LegacyAuthEventBus.subject.subscribe { authEvent: LegacyAuthEvent ->
            if (authEvent.result == NavigationResult.Completed && CurrentPlayerKeyHolder.isAvailable &&
                isAllowedFragmentEntry(authEvent.fragmentEntryPoint) &&
                authEvent.path == currentPath &&
                authEvent.entryPoint == AuthEntryPoint.EDITORIAL
            ) {
                // currentKey can still be null here; in that case nothing is posted.
                CurrentPlayerKeyHolder.currentKey?.let {
                    eventSink.post(OpenPlayer(it))
                }
            }
        })

        // Unlike auth events, alsalor success does not check the path.
        lifecycleDisposables.c(AlsalorEventBus.events.subscribe { event: LegacyAlsalorSuccessEvent ->
            if (CurrentPlayerKeyHolder.isAvailable && isAllowedAlsalorEntry(event.entryPoint)) {
                CurrentPlayerKeyHolder.currentKey?.let {
                    eventSink.post(OpenPlayer(it))
                }
            }
        })
    }

    private fun observeActions() {
        // Only TrackAction and OpenLandingPageAction are handled; any other action falls through
        // the `when` and is ignored.
        actionRelay.addCollector { action: EditorialAction ->
            when (action) {
                is TrackAction -> tracker.track(action.event)
                is OpenLandingPageAction -> eventSink.post(OpenPelvetecLandingPage(action.path, action.title))
            }
        }
    }

    /**
     * Three sources feed one merged stream: section loading results, filtered lane-visibility
     * events and reload requests.
     */
    private fun createEventSources(sectionHandler: LaneSectionPresenter): List<Observable<out LanesEvent>> {
        return listOf(
            sectionHandler.observeLoading().map { SectionLoadedEvent(it) },
            laneSelectedSubject.distinctUntilChanged { previous, next ->
                next.laneIndex <= previous.laneIndex // Only increasing lane indexes pass
            },
            reloadSubject
        )
    }

    /**
     * Deferring through a Single means each subscription gets its own section presenter from
     * loadLanesFromLayout.
     */
    private fun loadLanes(layoutLanes: List<Lane>): Observable<LanesState> {
        return Single.just(layoutLanes).flatMapObservable { loadLanesFromLayout(layoutLanes, it) }
    }

    private fun loadLanesFromLayout(layoutLanes: List<Lane>, lanes: List<Lane>): Observable<LanesState> {
        // Builds the section presenter as a per-subscription resource with buildLanesWithLayout
        // and derives the state stream from it with handleSectionHandler.
        return Observable.using(
            { buildLanesWithLayout(lanes, layoutLanes) },
            this::handleSectionHandler,
            LaneSectionPresenter::start
        )
    }

    // Copies each lane with the headline of the layout lane that has the same id
    private fun buildLanesWithLayout(lanes: List<Lane>, layoutLanes: List<Lane>): LaneSectionPresenter =
        lanes.map { lane: Lane ->
            lane.copy(headline = layoutLanes.firstOrNull { layoutLane -> layoutLane.id == lane.id }?.headline)
        }.buildSectionHandler().also { it.onDestroy() }

    /**
     * Every merged event is first applied to the presenter and then mapped to its current
     * viewState, so one state is emitted per event, including events that change nothing.
     */
    private fun handleSectionHandler(sectionHandler: LaneSectionPresenter): Observable<LanesState> {
        return Observable.merge(createEventSources(sectionHandler))
            .observeOn(mq0.a_2.a())
            .doOnNext { event: LanesEvent -> applyEvent(sectionHandler, event) }
            .map { sectionHandler.viewState }
    }

    /**
     * A visible lane forwards its content to onLaneLoaded. A loaded section with no lanes to show
     * triggers onDestroy. A refresh request calls stop.
     */
    private fun applyEvent(sectionHandler: LaneSectionPresenter, event: LanesEvent) = when (event) {
        is LaneVisibleEvent -> sectionHandler.onLaneLoaded(event.laneContent)
        is SectionLoadedEvent -> if (!event.hasLanesToShow) {
            sectionHandler.onDestroy()
        } else Unit
        is LanesRefreshRequestedEvent -> sectionHandler.stop()
    }

    /**
     * Example: 12 lanes become chunks of 5, 5 and 2. In each chunk, lanes are kept where
     * excludesTypes(excludedTypes) returns true and then turned into handlers. A chunk left with
     * no handlers yields no section.
     */
    private fun List<Lane>.buildSectionHandler(): LaneSectionPresenter =
        chunked(5).mapNotNull { partList: List<Lane> ->
            // At most 5 lanes are grouped into one section handler
            partList
                .filter { lane -> lane.excludesTypes(excludedTypes) }
                .mapNotNull { lane: Lane ->
                    laneHandlerFactory.createHandler(
                        lane = lane,
                        coroutineScope = viewModelScope,
                        screenType = screenType,
                        braroRa = actionRelay.asSink()
                    )
                }
                .let { handlers ->
                    if (handlers.isEmpty()) null else { LanesSectionHandlerImpl(lanesInteractor, handlers) }
                }
        }.let(::LaneSectionPresenters)

    /**
     * Each layout the fetcher returns is turned into a lane state stream by loadLanes.
     */
    private fun loadLanesStream(path: String, startFromInitialState: Boolean): Observable<LanesState> {
        return lanesInteractor.loadLanes(path)
            .toObservable()
            .flatMap(::loadLanes)
            .compose { startWithInitialIfNeeded(startFromInitialState, it) }
    }

    /**
     * Prepends InitialLoadingState only when requested, so a refetch can keep the current content
     * until new states arrive.
     */
    private fun startWithInitialIfNeeded(
        startFromInitialState: Boolean,
        composer: Observable<LanesState>
    ) = if (startFromInitialState) {
        composer.startWith(LanesState.InitialLoadingState)
    } else composer

    /**
     * LiveData.setValue must be called on the main thread.
     */
    private fun postState(state: LanesState) {
        stateLiveData.value = state
    }

    /**
     * Tracks an error screen event, reports a non-fatal with the path, then shows LayoutErrorState
     * with the cause.
     */
    private fun onLoadError(path: String, e: Throwable) {
        tracker.track(ScreenEvent(name = "Error", screenName = e.errorMessage()))
        ErrorReportRegistry.report(LanesConfigException(e, path))
        stateLiveData.value = LayoutErrorState(e)
    }

    /**
     * Created on first access through eventSinkLazy.
     */
    protected val eventSink: EventSink<EditorialEvent> get() = eventSinkLazy.value
    /**
     * Read once at construction; it exposes the sink's state flow to the screen.
     */
    val viewState: StateFlow<EventSource<EditorialEvent>> = eventSink.state
    open val stateLiveData: MutableLiveData<LanesState> = MutableLiveData()
    /**
     * Set in fetchLanes before subscribing; the auth bus handler compares event paths against it.
     */
    var currentPath: String? = null
        private set

    /**
     * Passed to excludesTypes when building handlers; subclasses override it to change which lanes
     * are kept.
     */
    open val excludedTypes: List<LaneType> get() = emptyList()

    abstract val screenType: ScreenType

    abstract fun isAllowedFragmentEntry(fragmentEntryPoint: AuthFragmentEntryPoint): Boolean

    abstract fun isAllowedAlsalorEntry(alsalorEntryPoint: AlsalorEntryPoint): Boolean

    /**
     * Ignored unless lanes are showing and no next block is loading.
     */
    open fun onLaneSelected(laneIndex: Int) {
        (stateLiveData.value as? ShowingLanesState)?.run {
            if (!withNextBlockLoading) {
                (content.getOrNull(laneIndex) ?: content.lastOrNull())?.let { laneData ->
                    laneSelectedSubject.onNext(LaneVisibleEvent(laneData, laneIndex))
                }
            }
        }
    }

    open fun requestReload() {
        reloadSubject.onNext(LanesEvent.LanesRefreshRequestedEvent)
    }

    override fun fetchLanes(
        isCalledFromOnViewCreated: Boolean,
        startFromInitialState: Boolean,
        path: String
    ) {
        // A call from onViewCreated fetches only when the current state equals a no-internet
        // layout error. Any other caller always fetches.
        if (!isCalledFromOnViewCreated ||
            stateLiveData.value == LayoutErrorState(NoInternetConnectionException())
        ) {
            currentPath = path
            // Consecutive equal states are dropped before posting. Any error in the stream,
            // including a failure from whenOnlineOrFail, ends in onLoadError.
            subscriptions.a(
                Observable.just(connectivityState.currentType)
                    .whenOnlineOrFail { loadLanesStream(path, startFromInitialState) }
                    .distinctUntilChanged()
                    .observeOn(op0.a_2.a())
                    .subscribe(
                        this::postState,
                        {
                            onLoadError(path, it)
                        }
                    )
            )
        }
    }

    /**
     * Clears the content first, then fetches with LanesFetcher's default arguments, so the fetch
     * runs and starts from InitialLoadingState.
     */
    override fun reload() {
        stateLiveData.value = LanesState.ResetContentState
        fetchLanes()
    }

    /**
     * Ends the lane-loading streams and hands the bus subscriptions made in init to their holder's
     * teardown.
     */
    override fun onCleared() {
        super.onCleared()
        subscriptions.dispose()
        lifecycleDisposables.e()
    }

    /**
     * Non-fatal report for a failed lanes fetch; the requested path is attached as metadata.
     */
    private class LanesConfigException(
        cause: Throwable,
        private val path: String
    ) : NonFatalReport.ImportantReport("Can't fetch editorial lanes configuration", cause) {
        override val metadata: Map<String, String>
            get() = mapOf("Editorial Path" to path)
    }
}
