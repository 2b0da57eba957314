/*
 * Turns player callbacks into analytics events and non-fatal reports: each PlaybackListener method
 * builds an event or property map from the content, request or flag it receives and hands it to
 * the event tracker. The PIP-mode error and the two metadata errors also send a report to the
 * non-fatal sink. Both paths pass through private helpers that log at warning level first. Content
 * and requests are reduced to short type strings by shared mapping helpers, so metrics, errors and
 * screens use the same values. The only mutable state is the last screen event, which
 * onContentRequested sets, trackCurrentScreen re-sends and onScreenReset clears.
 */
package playback.tracking

import app.analytics.BaseScreenEvent
import app.analytics.AnalyticsEvent as TrackingEvent3
import app.analytics.events.ActionHappened
import app.analytics.events.MetricEvent
import app.analytics.events.MetricUnit
import app.catalog2.Clip
import app.catalog2.CompilationItem
import app.catalog2.Episode
import app.catalog2.Extra
import app.catalog2.Movie
import app.catalog2.SportsMatch
import app.error2.ErrorDetail
import app.error2.ErrorEvent
import app.error2.ErrorLabel
import app.error2.ErrorType
import app.error2.ScreenName
import app.logging.loggerFor
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import cast.request.ChannelPlaybackContent
import cast.request.LiveChannelPlaybackContent
import cast.request.OnDemandChannelPlaybackContent
import cast.request.OnDemandPlaybackContent
import cast.request.PlaybackContent
import cast.request.PlaybackIdentifier
import cast.request.PlaylistPlaybackContent
import de.ixviren.benchmarks.stopwatch.metrics.PerformanceMetricsKey
import de.ixviren.foundation.result.JoynError
import playback2.AdEvent.AdClickEvent
import playback2.SheetAction
import playback3.ContentLoadingErrorInput
import time.TimeProvider
import tracking.EventTracker

class MobilePlaybackTracker(
    private val unifiedTracker: EventTracker,
    private val nonFatalReporter: NonFatalReportSink,
    private val timeProvider: TimeProvider,
) : PlaybackListener {
    /**
     * Null until the first content request and again after onScreenReset; while null,
     * trackCurrentScreen sends nothing.
     */
    private var currentScreen: BaseScreenEvent? = null
    private val logger by loggerFor("MobilePlaybackTracker")

    /**
     * A Content request defers to contentTypeName, so a request wrapping an on-demand episode
     * yields "episode", while a bare OnDemand identifier yields "vod".
     */
    private fun requestType(request: PlaybackIdentifier): String = when (request) {
        is PlaybackIdentifier.Channel -> "channel"
        is PlaybackIdentifier.OnDemand -> "vod"
        is PlaybackIdentifier.Playlist -> "playlist"
        is PlaybackIdentifier.Content -> contentTypeName(request.content)
    }

    private fun addRequestAttributes(request: PlaybackIdentifier, screen: BaseScreenEvent) {
        // Only Content identifiers carry properties; Channel, OnDemand and Playlist identifiers
        // return here and leave the screen with just its name.
        val content = (request as? PlaybackIdentifier.Content)?.content ?: return
        when (content) {
            is PlaylistPlaybackContent -> {
                screen.putProperty("assetId", content.asset.id)
                screen.putProperty("playlistId", content.playlist.id)
                screen.putProperty("assetTitle", content.asset.title)
                screen.putProperty("mediaId", content.contentId)
            }
            is OnDemandPlaybackContent -> {
                screen.putProperty("assetId", content.asset.id)
                screen.putProperty("assetTitle", content.asset.title)
                screen.putProperty("mediaId", content.contentId)
            }
            is ChannelPlaybackContent -> {
                screen.putProperty("livestreamId", content.channel.path)
                screen.putProperty("channelId", content.channel.id)
                // On-demand channel content adds the program asset id and media id on top of the
                // channel keys, while live channel content gets only the two channel keys.
                if (content is OnDemandChannelPlaybackContent) {
                    screen.putProperty("assetId", content.program.asset.id)
                    screen.putProperty("mediaId", content.contentId)
                }
            }
        }
    }

    /**
     * The tracker and the non-fatal sink are reached only through this helper and trackEvent, and
     * each logs the object at warning level before handing it over.
     */
    private fun reportNonFatal(nonFatalReport: NonFatalReport) {
        logger.w { "Reporting error $nonFatalReport" }
        nonFatalReporter.report(nonFatalReport)
    }

    private fun trackEvent(event: TrackingEvent3) {
        logger.w { "Tracking event $event" }
        unifiedTracker.track(event)
    }

    //region Builders
    private fun putAssetUrl(action: AdClickEvent, map: MutableMap<String, String>) {
        map["url"] = action.url
    }

    /**
     * Default builder for trackPlaybackElement, leaving the map with only the element name.
     */
    private fun noOpBuilder(map: MutableMap<String, String>) {
    }

    private fun putLandscape(isLandscape: Boolean, map: MutableMap<String, String>) {
        map["is_landscape"] = isLandscape.toString()
    }
    //endregion

    private fun trackPlaybackElement(name: String, builderAction: (MutableMap<String, String>) -> Unit = ::noOpBuilder) {
        val map = mutableMapOf("playback_element_name" to name)
        builderAction.invoke(map)
        trackEvent(
            ActionHappened(
                "Playback Element Clicked", map
            )
        )
    }

    /**
     * All channel content, live or on demand, maps to "channel" and playlists to "playlist".
     * On-demand content maps to the kind of its asset, e.g. a Movie asset gives "movie".
     */
    private fun contentTypeName(content: PlaybackContent) = when (content) {
        is ChannelPlaybackContent -> "channel"
        is OnDemandPlaybackContent -> {
            when (content.asset) {
                is Movie -> "movie"
                is Clip -> "clip"
                is CompilationItem -> "compilation_item"
                is Episode -> "episode"
                is Extra -> "extra"
                is SportsMatch -> "sports_match"
            }
        }

        is PlaylistPlaybackContent -> "playlist"
    }

    override fun onClose() {
        trackPlaybackElement("close")
    }

    /**
     * Sent both as a tracked error and as an important non-fatal report; the error message is null
     * when the throwable has none.
     */
    override fun onPipModeError(error: Throwable) {
        trackEvent(
            ErrorEvent(
                cluster = ScreenName.player3,
                label = ErrorLabel("Error entering PIP mode"),
                detail = ErrorDetail("Playback Error"),
                errorMessage = error.message
            )
        )
        reportNonFatal(PlaybackFailure("Error entering PIP mode", error))
    }

    override fun onPipModeChanged(isPipMode: Boolean) {
        val map = mutableMapOf("is_pip_mode" to isPipMode.toString())
        trackEvent(
            ActionHappened(
                "Playback PIP Mode Changed", map
            )
        )
    }

    override fun onPipWindowExpand() {
        trackPlaybackElement("pip_window_expand")
    }

    override fun trackCurrentScreen() {
        currentScreen?.let { trackEvent(it) }
    }

    override fun onPlaybackRetry(content: PlaybackContent) {
        // Only content that can resume from a position has one. Live channel content falls into
        // else, and its event is sent with an empty map.
        val initialPositionMillis = when (content) {
            is OnDemandPlaybackContent -> content.initialPositionMillis
            is OnDemandChannelPlaybackContent -> content.initialPositionMillis
            is PlaylistPlaybackContent -> content.initialPositionMillis
            else -> null
        }
        val map = mutableMapOf<String, String>()
        if (initialPositionMillis != null) {
            // Written as a whole number of milliseconds, e.g. 90000 gives position=90000.
            map["position"] = initialPositionMillis.toLong().toString()
        }

        trackEvent(
            ActionHappened(
                "Playback Retry Happened", map
            )
        )
    }

    override fun onContentEnterPip() {
        trackPlaybackElement("content_enter_pip")
    }

    override fun onPlaybackStarted(durationMillis: Long, content: PlaybackContent, playingAds: Boolean) {
        // Builds one metric event with four items, e.g. a 1200 ms start of live channel content
        // with ads gives 1200 ms, content_type=channel, playback_type=live and
        // is_playing_ads=true.
        val duration = MetricEvent.MetricItem(
            PerformanceMetricsKey.ClickToPlayDurationKey.trackingKey,
            durationMillis.toString(),
            MetricUnit.MILLISECOND
        )
        val contentTypeName = contentTypeName(content)
        val type = MetricEvent.MetricItem("content_type", contentTypeName, MetricUnit.STRING)
        val playbackType = MetricEvent.MetricItem(
            "playback_type",
            if (content is LiveChannelPlaybackContent) "live" else "vod",
            MetricUnit.STRING
        )
        val playingAdsTrackingValue = MetricEvent.MetricItem("is_playing_ads", playingAds.toString(), MetricUnit.STRING)
        trackEvent(MetricEvent(listOf(duration, type, playbackType, playingAdsTrackingValue)))
    }

    override fun onOrientationChanged(isCurrentlyLandscape: Boolean) {
        trackPlaybackElement("content_orientation") { putLandscape(isCurrentlyLandscape, it) }
    }

    override fun onAdSegmentEnded() {
        trackEvent(
            ActionHappened(
                "Ad Segment Ended", emptyMap()
            )
        )
    }

    override fun onRetryContentLoading() {
        trackPlaybackElement("retry_content_loading")
    }

    override fun onPipPlay() {
        trackPlaybackElement("pip_play")
    }

    override fun onContentMetadataError(input: ContentLoadingErrorInput) {
        val source = input.source
        // The label and the source-specific properties both follow the same source, so the error
        // event and the report describe it the same way.
        val errorMessage = when (source) {
            is ContentLoadingErrorInput.ContentLoadingErrorSource.Content -> "Error reloading content metadata after entitlement changes"
            is ContentLoadingErrorInput.ContentLoadingErrorSource.Request2 -> "Error loading content metadata"
        }
        val map = mutableMapOf<String, String>()
        // Content-sourced errors also carry playback_id. Request-sourced errors lack it and take
        // the asset id from the request and content_type from requestType.
        when (source) {
            is ContentLoadingErrorInput.ContentLoadingErrorSource.Content -> {
                map["source"] = "content"
                map["content_type"] = contentTypeName(source.content)
                map["asset_id"] = source.content.assetId
                map["playback_id"] = source.content.contentId
            }
            is ContentLoadingErrorInput.ContentLoadingErrorSource.Request2 -> {
                map["source"] = "request"
                map["asset_id"] = source.request.id
                map["content_type"] = requestType(source.request)
            }
        }
        trackEvent(
            ErrorEvent(
                cluster = ScreenName.player3,
                label = ErrorLabel(errorMessage),
                detail = ErrorDetail.fromJoynError(input.error),
                errorMessage = input.error.cause.message,
                extraProperties = map
            )
        )
        // The report message reads its values back from the map, e.g. "Error loading content
        // metadata of vod with assetId=42" for a bare on-demand request with id 42. It is an
        // important report, unlike the minor one used for next-content errors.
        reportNonFatal(
            MetadataPlaybackFailure(
                "$errorMessage of ${map["content_type"]} with assetId=${map["asset_id"]}",
                input.error.cause,
                metadata = map
            )
        )
    }

    override fun onBackToLiveClicked(content: LiveChannelPlaybackContent, isBackToLiveEdgeClicked: Boolean) {
        // True means the back-to-live button and false the instant-restart one; the chosen string
        // is itself the event name.
        val contentClickAction = when (isBackToLiveEdgeClicked) {
            true -> "backtolive_clicked"
            false -> "instantrestart_clicked"
        }
        val map = mutableMapOf<String, String>().apply {
            this["livestream_id"] = content.channel.playbackInfo.id
            this["channel_id"] = content.channel.id
            // Asset keys appear only when the channel has a current program.
            content.program?.let {
                this["asset_id"] = it.id
                this["asset_title"] = it.title
            }
            this["action_payload_feature_name"] = "live_tv_player_ui"
            // Read at click time from the injected time provider.
            this["action_payload_timestamp"] = timeProvider.currentTime.toString()
        }
        trackEvent(
            ActionHappened(
                contentClickAction,
                map
            )
        )
    }

    override fun onAdActionClicked(action: AdClickEvent) {
        val trackingKey = when (action) {
            is AdClickEvent.AdvertiserLinkClicked -> "ad_info"
            is AdClickEvent.WhyThisAdLinkClicked -> "ad_why_this_ad"
        }
        // The clicked link's URL goes under url, next to the element name.
        trackPlaybackElement(trackingKey) { putAssetUrl(action, it) }
    }

    /**
     * This when is exhaustive. Choosing a subtitle or audio track is deliberately not tracked;
     * only sheet openings are (the built SheetAction holds only these; it has no content info sheet).
     */
    override fun onBottomSheetRequested(action: SheetAction) = when (action) {
        is SheetAction.EpgAction.Open ->
            trackEvent(
                ActionHappened(
                    "Playback Bottom Sheet requested", mapOf("bottom_sheet_type" to "epg")
                )
            )

        is SheetAction.MediaTrackAction.ShowMenu, is SheetAction.MediaTrackAction.ShowSheet ->
            trackEvent(
                ActionHappened(
                    "Playback Bottom Sheet requested",
                    mapOf("bottom_sheet_type" to "audio_subtitle_settings")
                )
            )

        // A tab switch inside the open sheet and the info sheet of the header request no tracked sheet.
        is SheetAction.MediaTrackAction.TabSelected, is playback2.PlaybackAction2.Header.ItemDetailsRequested -> Unit
    }


    override fun onContentRequested(request: PlaybackIdentifier) {
        // Channel identifiers and content requests wrapping channel content, live or on demand,
        // both count as Live TV.
        val isLiveTv = request is PlaybackIdentifier.Channel ||
                (request is PlaybackIdentifier.Content && request.content is ChannelPlaybackContent)

        val screen = BaseScreenEvent(if (isLiveTv) "Live TV Detail" else "Video Detail")
        // Attributes are added before the comparison, so they take part in deciding whether the
        // screen counts as new.
        addRequestAttributes(request, screen)
        // A screen equal to the stored one is neither stored nor tracked again, so repeated
        // identical requests send one event. After onScreenReset the field is null, so the next
        // request is always sent.
        if (currentScreen != screen) {
            currentScreen = screen
            trackEvent(screen)
        }
    }

    override fun onPipPause() {
        trackPlaybackElement("pip_pause")
    }

    override fun onNextContentMetadataError(currentContent: PlaybackContent, error: JoynError) {
        // Errors for movies and clips are not tracked
        if (currentContent is OnDemandPlaybackContent) {
            // The other four asset kinds fall through to tracking.
            when (currentContent.asset) {
                is Movie, is Clip -> return
                is CompilationItem, is Episode, is Extra, is SportsMatch -> {}
            }
        }

        val contentType = contentTypeName(content = currentContent)
        // The title comes from the channel, the asset or the playlist, depending on the content
        // kind.
        val title = when (currentContent) {
            is ChannelPlaybackContent -> currentContent.channel.title
            is OnDemandPlaybackContent -> (currentContent as OnDemandPlaybackContent).asset.title
            is PlaylistPlaybackContent -> currentContent.playlist.title
        }
        // The same map feeds the error event and the report; unlike onContentMetadataError, it has
        // no source key.
        val metaData = mutableMapOf<String, String>()
        metaData["content_type"] = contentType
        metaData["asset_title"] = title
        metaData["asset_id"] = currentContent.assetId
        metaData["playback_id"] = currentContent.contentId
        trackEvent(
            ErrorEvent(
                cluster = ScreenName.player3,
                detail = ErrorDetail.fromJoynError(error),
                label = ErrorLabel("Error loading next content metadata of current content"),
                errorMessage = error.cause.message,
                extraProperties = metaData
            )
        )
        // Sent as a minor report, while first-load metadata errors use the important level.
        reportNonFatal(
            MetadataPlaybackError(
                "Error loading next content metadata of current content $contentType $title with assetId=${currentContent.assetId}",
                error.cause,
                metaData
            )
        )
    }

    override fun onScreenReset() {
        currentScreen = null
    }

    /**
     * Only tracked, never reported; detail is null, and the type marks the mobile-data overlay.
     */
    override fun onMobileDataNotActivated() {
        trackEvent(
            ErrorEvent(
                cluster = ScreenName.player3,
                label = ErrorLabel("Network type check"),
                detail = null,
                errorMessage = "Mobile data is not activated",
                type = ErrorType.MOBILE_DATA_NOT_ACTIVATED_OVERLAY,
            )
        )
    }

    override fun onPipWindowClose() {
        trackPlaybackElement("pip_window_close")
    }
}
