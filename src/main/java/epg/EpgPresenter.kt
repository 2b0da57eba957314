/*
 * Turns EPG screen callbacks into analytics events sent through EventTracker, and for load, update
 * and prime-time failures also files a non-fatal ChannelLoadException report. Search tracking
 * shares searchJob and searchEvents. The first non-empty search is tracked at once and starts a
 * coroutine on ioScope that keeps collecting later searches through a 500 ms debounce until clear
 * cancels it. Every event and report is logged at info level before it is sent.
 */
package epg

import app.analytics.events.ActionHappened
import app.analytics.events.FilterApplied
import app.analytics.events.LivestreamSwitchClicked
import app.analytics.events.LivestreamSwitchClicked.SwitchElementType
import app.analytics.events.SearchResultDisplayed
import app.error2.ErrorCluster
import app.error2.ErrorDetail
import app.error2.ErrorEvent
import app.error2.ErrorLabel
import app.error2.ScreenError
import app.favorites2.ChannelsRepository
import app.favorites2.containsChannel
import app.logging.untaggedDelegate
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import resources.ResourceProvider
import app.analytics.BaseScreenEvent
import tracking.EventTracker
import app.analytics.AnalyticsEvent as TrackingEvent3
import cast.request.ChannelPlaybackContent
import cast.request.OnDemandChannelPlaybackContent
import de.ixviren.foundation.result.JoynError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import di.Provider as a_2

internal class EpgPresenter(
    private val unifiedTracker: EventTracker,
    private val errorReporter: NonFatalReportSink,
    private val resourceProvider: ResourceProvider,
    private val channelsInteractor: a_2<ChannelsRepository>,
    private val ioScope: CoroutineScope,
) : EpgView {

    /**
     * Null until the first non-empty search. While it is active, later searches go to searchEvents
     * instead of starting a new job.
     */
    private var searchJob: Job? = null

    private val logger by untaggedDelegate()
    /**
     * With no replay, emissions only reach an active collector. The extra buffer of 10 lets
     * tryEmit return without suspending, and once that buffer is full an emission is dropped
     * because the false result is ignored.
     */
    private val searchEvents = MutableSharedFlow<SearchResultDisplayed>(extraBufferCapacity = 10)

    override fun onUpdateFailed(joynError: JoynError) {
        trackError(joynError, "Error while updating EPG content")
    }

    override fun onLoadFailed(joynError: JoynError) {
        trackError(joynError, "Error while loading EPG content")
    }

    override fun onPrimeTimeLoadFailed(joynError: JoynError) {
        trackError(joynError, "Error while loading EPG prime time content")
    }

    override fun clear() {
        // The job is left in place but inactive, so the next search is tracked immediately and
        // launches a new collector.
        searchJob?.cancel()
    }

    override fun search(searchTerm: String, totalItemsCount: Int) {
        // Empty terms are neither tracked nor allowed to start the collector.
        if (searchTerm.isEmpty()) {
            return
        }

        val trackingEvent = SearchResultDisplayed(
            searchTerm = searchTerm,
            totalCount = totalItemsCount
        )
        val currentSearchJob = searchJob
        // Example: typing a, ab, abc quickly tracks a at once. Then only abc is tracked, once 500
        // ms pass with no new term, because debounce drops ab.
        if (currentSearchJob?.isActive == true) {
            searchEvents.tryEmit(trackingEvent)
        } else {
            searchJob = ioScope.launch {
                trackEvent(trackingEvent)

                // A shared flow never completes, so this collect keeps the job active until clear
                // or ioScope cancels it.
                searchEvents
                    .debounce(500)
                    .collect {
                        trackEvent(it)
                    }
            }
        }
    }

    override fun onErrorState(joynError: JoynError) {
        trackEvent(
            when (joynError) {
                is JoynError.NoInternet -> ScreenError.noInternetRetry()
                else -> ScreenError.genericRetry()
            }
        )
    }

    override fun showFilter(filter: LabelProvider, totalItemsCount: Int) {
        trackEvent(
            FilterApplied(
                filter = resourceProvider.getString(filter.labelId()),
                totalCount = totalItemsCount
            )
        )
    }

    override fun onSearchClick() {
        trackEvent(
            ActionHappened(
                actionType = "search_button_click",
            )
        )
    }

    override fun onDetailOpened() {
        trackEvent(
            BaseScreenEvent(
                name = "EPG Detail",
            )
        )
    }

    /**
     * mediaId is set only for on-demand content. The favourite flag is looked up from the
     * repository obtained at click time.
     */
    override fun onContentClick(content: ChannelPlaybackContent, index: Int) {
        val channel = content.channel
        trackEvent(
            LivestreamSwitchClicked(
                livestreamId = channel.path,
                mediaId = (content as? OnDemandChannelPlaybackContent)?.contentId,
                channel = channel.title,
                channelId = channel.id,
                elementPosition = index,
                elementType = SwitchElementType.EPG,
                isFavorite = channelsInteractor.get().containsChannel(channel.id),
            )
        )
    }

    override fun onFavoritesClick() {
        trackEvent(
            ActionHappened(
                actionType = "open_epgfavorites_click",
            )
        )
    }

    /**
     * Each failure is both tracked as a live-cluster ErrorEvent and reported as a non-fatal, and
     * both use the same label.
     */
    private fun trackError(error: JoynError, label: String) {
        trackEvent(
            ErrorEvent(
                cluster = ErrorCluster.live,
                label = ErrorLabel(label),
                detail = ErrorDetail.fromJoynError(error),
                errorMessage = error.cause.message,
            )
        )

        reportError(ChannelLoadException(label, error))
    }

    private fun reportError(report: NonFatalReport) {
        // The safe call skips logging whenever info() returns null.
        logger.info()?.log(null) { "Reporting error $report" }
        errorReporter.report(report)
    }

    private fun trackEvent(event: TrackingEvent3) {
        logger.info()?.log(null) { "Tracking event $event" }
        unifiedTracker.track(event)
    }
}
