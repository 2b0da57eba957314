/*
 * Drives MobilePlaybackTracker with an event tracker and a non-fatal sink that only append to
 * lists, so each test asserts on exactly what was sent. A fixed live channel with one scheduled
 * news programme forms the playback content. The tests cover three cases. The first is the
 * click-to-play metric at playback start. The second is the screen event, which repeats until a
 * reset. The third is a failed content request, which becomes both an error event and a
 * MetadataPlaybackFailure report that carries the original cause.
 */
package playback.tracking

import app.action.BraroRa
import app.analytics.AnalyticsEvent
import app.catalog2.AssetColors
import app.catalog2.AssetImages
import app.catalog2.Genre
import app.catalog2.LiveChannel
import app.catalog2.Livestream
import app.catalog2.Scheduled
import app.catalog2.VibrantColor
import app.catalog2.VideoQuality
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import cast.request.LiveChannelPlaybackContent
import cast.request.PlaybackIdentifier
import de.ixviren.domain.asset.MediaAgeRating
import de.ixviren.foundation.result.JoynError
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import playback3.ContentLoadingErrorInput
import time.TimeProvider
import tracking.EventTracker

/** What the playback screen's tracker sends to the app's event tracker and non-fatal sink. */
class MobilePlaybackTrackerTest {
    /**
     * Filled in send order, so the tests index into it by position.
     */
    private val events = mutableListOf<AnalyticsEvent>()
    /**
     * Only non-fatal reports land here, separate from analytics events.
     */
    private val reports = mutableListOf<NonFatalReport>()
    /**
     * TimeProvider.System is the real clock, and no assertion below checks a value taken from it.
     */
    private val tracker = MobilePlaybackTracker(
        object : EventTracker { override fun track(event: AnalyticsEvent) { events += event } },
        object : NonFatalReportSink { override fun report(report: NonFatalReport) { reports += report } },
        TimeProvider.System,
    )

    private val start = Instant.parse("2026-12-17T20:00:00Z")
    /**
     * The channel id c-1 and its livestream id ls-1 are the attributes the screen event must
     * carry.
     */
    private val channel = LiveChannel(
        "c-1", "Kanal 1", "logo", AssetColors(VibrantColor(0xff112233.toInt()), VibrantColor(0xff000000.toInt())),
        Livestream("ls-1", "Kanal 1", "logo", null, VideoQuality.HD, null), emptySet(), true, true, null, null, false,
    )
    /**
     * A one-hour live slot, whose end is the start plus 3600 seconds.
     */
    private val news = Scheduled.Live(
        "p-1", "Abendnachrichten", start, start.plusSeconds(3600),
        MediaAgeRating("0", 0, MediaAgeRating.RatingSystem.FSK, MediaAgeRating.Type.values().first(), emptyList()),
        AssetImages(emptyMap()), listOf(Genre("g", "Nachrichten")), "",
    )
    private val live = LiveChannelPlaybackContent(channel, news)

    @Test
    fun playbackStartSendsTheClickToPlayMetricOfALiveChannel() {
        // A click-to-play time of 1234 ms with ads running is sent as the string "1234" with unit
        // millisecond, and is_playing_ads is sent as "true".
        tracker.onPlaybackStarted(1234L, live, playingAds = true)

        // One call sends exactly one event, named Metric.
        assertEquals(1, events.size)
        assertEquals("Metric", events[0].name)
        assertEquals(
            listOf(
                mapOf("key" to "click_to_play_duration", "value" to "1234", "unit" to "millisecond"),
                mapOf("key" to "content_type", "value" to "channel", "unit" to "string"),
                mapOf("key" to "playback_type", "value" to "live", "unit" to "string"),
                mapOf("key" to "is_playing_ads", "value" to "true", "unit" to "string"),
            ),
            events[0].properties["metricItems"],
        )
    }

    @Test
    fun aChannelIsALiveTvScreenThatIsSentAgainUntilTheScreenIsReset() {
        // The first request carries full content and the second carries only a channel id.
        tracker.onContentRequested(PlaybackIdentifier.Content(live))
        tracker.onContentRequested(PlaybackIdentifier.Channel("c-2"))
        tracker.trackCurrentScreen()
        tracker.onScreenReset()
        tracker.trackCurrentScreen()

        // Four calls give three events. Each request sends its screen, and trackCurrentScreen
        // repeats the last one. After onScreenReset, trackCurrentScreen sends nothing.
        assertEquals(listOf("Live TV Detail", "Live TV Detail", "Live TV Detail"), events.map { it.name })
        assertEquals("ls-1", events[0].properties["livestreamId"])
        assertEquals("c-1", events[0].properties["channelId"])
        // A channel identifier carries no content: no attributes; the current screen is the last one requested.
        assertEquals(null, events[1].properties["channelId"])
        // Identity, not equality: the repeat is the very same event object.
        assertTrue(events[2] === events[1])
    }

    @Test
    fun aFailedRequestIsTrackedAsAPlayerErrorAndReportedWithItsAsset() {
        // Kept so the test can check that the report carries this exact throwable and that its
        // message reaches errorItems.
        val cause = IllegalStateException("no such channel")
        // The source is a request for channel c-9, so asset_id and content_type can only come from
        // that identifier.
        tracker.onContentMetadataError(
            ContentLoadingErrorInput(JoynError.EmptyContent(cause), ContentLoadingErrorInput.ContentLoadingErrorSource.Request2(PlaybackIdentifier.Channel("c-9")), BraroRa.createNoOp()),
        )

        assertEquals("Error", events.single().name)
        assertEquals("player3", events[0].properties["errorCluster"])
        assertEquals("Error loading content metadata", events[0].properties["errorLabel"])
        // An EmptyContent error is described as No Content.
        assertEquals("No Content", events[0].properties["errorDetail"])
        // The error items come in this order: the cause's message, the source, the asset id, then
        // the content type.
        assertEquals(
            listOf(
                mapOf("key" to "errorMessage", "value" to "no such channel"),
                mapOf("key" to "source", "value" to "request"),
                mapOf("key" to "asset_id", "value" to "c-9"),
                mapOf("key" to "content_type", "value" to "channel"),
            ),
            events[0].properties["errorItems"],
        )
        // The cast fails the test if any other report type reaches the sink.
        val report = reports.single() as MetadataPlaybackFailure
        assertEquals("Error loading content metadata of channel with assetId=c-9", report.message)
        // The original exception is passed through, not wrapped or copied.
        assertTrue(report.cause === cause)
    }
}
