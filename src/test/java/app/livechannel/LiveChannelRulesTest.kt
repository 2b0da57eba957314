/*
 * Tests two parts of the live discovery player with small fakes. LiveDiscoveryContentLoader gets a
 * Guide that answers only channel 165 and a Host that holds the last selected channel. The test
 * checks which channel ids are requested, whether the host is reset and what reaches the non-fatal
 * report sink. ProgramCardPresenter gets a fixed live playback position and a proxy UserManager,
 * and its toUiState result is checked for a playing and a paused player.
 */
package app.livechannel

import app.action.BraroRa
import app.catalog2.AssetColors
import app.catalog2.AssetImages
import app.catalog2.Genre
import app.catalog2.LiveChannel
import app.catalog2.Livestream
import app.catalog2.Scheduled
import app.catalog2.VibrantColor
import app.catalog2.VideoQuality
import app.favorites2.FavoriteChannelsContentHost
import app.favorites2.LastSelectedChannel
import app.live.player.LiveDiscoveryPlayerOverlayUiModel
import app.livetv.ChannelTimelineRequest
import app.livetv.LiveChannelTimeline
import app.livetv.LiveProgramTimeline
import app.livetv.LorbeRioEntry
import app.livetv.TimelineSource
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import app.result.Result2
import app.session2.UserManager
import asset.model.PlaybackPosition
import asset.model.PlayerPlaybackState
import asset.model.PlayerState
import cast.request.ChannelPlaybackContent
import de.ixviren.domain.asset.MediaAgeRating
import de.ixviren.foundation.result.JoynError
import java.lang.reflect.Proxy
import java.time.Instant
import kotlin.time.Duration
import kotlinx.coroutines.runBlocking
import live.discovery.ui.PlayerUiState2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import playback2.PlayerState2
import text.UiText
import time.TimeFormatter
import de.renmezo.prirodor.R

/** The live discovery player's rules: which channel it loads (LiveDiscoveryContentLoader) and what its card shows (ProgramCardPresenter). */
class LiveChannelRulesTest {
    /**
     * The programme starts here and lasts 3600 s; the playback position below is counted from this
     * point.
     */
    private val start = Instant.parse("2026-12-17T20:00:00Z")
    /**
     * The only programme in the guide; its genre "Nachrichten" shows up in the card subtitle.
     */
    private val news = Scheduled.Live(
        "p-1", "Abendnachrichten", start, start.plusSeconds(3600), MediaAgeRating("0", 0, MediaAgeRating.RatingSystem.FSK, MediaAgeRating.Type.values().first(), emptyList()),
        AssetImages(emptyMap()), listOf(Genre("g", "Nachrichten")), "",
    )

    /**
     * Builds a channel from its id alone; every other field is fixed, so channel("165") is the
     * same channel wherever it is built.
     */
    private fun channel(id: String) = LiveChannel(
        id, "Kanal $id", "logo", AssetColors(VibrantColor(0xff112233.toInt()), VibrantColor(0xff000000.toInt())),
        Livestream("ls-$id", "Kanal $id", "logo", null, VideoQuality.HD, null), emptySet(), true, true, null, null, false,
    )

    /**
     * Fake host: the stored channel can be read and replaced, and reset counts its calls and sets
     * the channel to 165, the one channel the guide answers.
     */
    private class Host(var selected: LastSelectedChannel) : FavoriteChannelsContentHost {
        var resets = 0
        override var lastSelectedChannel: LastSelectedChannel
            get() = selected
            set(value) { selected = value }
        override fun showContent(content: ChannelPlaybackContent) = Unit
        override fun reset() { resets++; selected = LastSelectedChannel("165") }
    }

    /** The guide knows only channel 165; every other channel fails. */
    private inner class Guide : TimelineSource {
        /**
         * Every requested channel id, in request order, so the fallback sequence can be checked.
         */
        val asked = mutableListOf<String>()
        override suspend fun loadTimelines(request: ChannelTimelineRequest): Result2<LorbeRioEntry> {
            asked += request.channelId
            // Channel 165 returns the news programme with an empty list after it; any other id
            // fails with EmptyContent wrapping an exception that names the id.
            return if (request.channelId == "165") Result2.success(LiveChannelTimeline(channel("165"), LiveProgramTimeline(news, emptyList())))
            else Result2.failure(JoynError.EmptyContent(IllegalStateException("no brand ${request.channelId}")))
        }
    }

    @Test
    fun aFailedEventChannelFallsBackToTheDefaultChannelOnceOtherChannelsFailAsTheyAre() = runBlocking {
        // Both halves of the test share this list, so the second half's count still includes the
        // first half's report.
        val reports = mutableListOf<NonFatalReport>()
        val sink = object : NonFatalReportSink { override fun report(report: NonFatalReport) { reports += report } }

        // An event channel that has ended: the stored channel is reset, the default one is loaded and the recovery reported.
        val eventHost = Host(LastSelectedChannel("ev-9", isEventChannel = true))
        val eventGuide = Guide()
        // Trace: ev-9 fails, and because it is marked as an event channel the host is reset to
        // 165, which the guide then answers.
        val recovered = LiveDiscoveryContentLoader(eventGuide, eventHost, sink).load()
        assertEquals("165", recovered.value.channel.id)
        assertEquals(news, recovered.value.program)
        // Exactly two requests: the failed channel, then the default one.
        assertEquals(listOf("ev-9", "165"), eventGuide.asked)
        assertEquals(1, eventHost.resets)
        // The report is a RecoveredChannelFailure whose message names the channel that failed.
        assertTrue((reports.single() as RecoveredChannelFailure).message!!.contains("ev-9"))

        // Any other channel: its failure as it is, no reset, no report.
        val host = Host(LastSelectedChannel("42"))
        val guide = Guide()
        // Channel 42 fails and is not an event channel, so there is no fallback.
        val failed = LiveDiscoveryContentLoader(guide, host, sink).load()
        assertTrue(failed.isFailure)
        assertEquals(listOf("42"), guide.asked)
        assertEquals(0, host.resets)
        // Still only the single report from the first half.
        assertEquals(1, reports.size)
    }

    @Test
    fun theCardShowsTheProgrammesProgressWhilePlayingAndItsStillOtherwise() {
        // The user is read only when the card's plus tag is collected, which this test doesn't.
        val noUser = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserManager::class.java)) { _, method, _ ->
            if (method.name == "getStateFlow") kotlinx.coroutines.flow.MutableStateFlow(Unit) else error("not asked")
        } as UserManager
        // A quarter into the programme.
        val presenter = ProgramCardPresenter(BraroRa.createNoOp(), { PlaybackPosition.Live(start.plusSeconds(900), Duration.ZERO, false) }, TimeFormatter(), noUser)
        // Channel 165 with the news programme as the playing content and as the current programme;
        // the third argument is null.
        val content = LiveDiscoveryContent(cast.request.LiveChannelPlaybackContent(channel("165"), news), news, null)
        // The default playback state with only mute changed; it shows up as muted = true in the
        // overlay.
        val muted = PlayerPlaybackState.default.copy(isMuted = true)

        // The cast fails the test unless a playing player gives the Playing UI state.
        val playing = presenter.toUiState(content, PlayerState2(PlayerState.PlayingState, muted)) as PlayerUiState2.Playing
        assertEquals(LiveDiscoveryPlayerOverlayUiModel.PlayerState.Playing(muted = true, progress = 0.25f), playing.overlay.state)
        // 45 minutes left, with the programme's genre.
        assertEquals(UiText.resource(R.string.program_info_subtitle, 45L, " \u2022 Nachrichten"), playing.overlay.subtitle)
        // Nothing in the input sets an aspect ratio, so 16:9 comes from the presenter itself.
        assertEquals(16f / 9, playing.aspectRatio)

        // The same content while paused gives the Static UI state with a Static overlay state.
        val paused = presenter.toUiState(content, PlayerState2(PlayerState.PausedState, muted))
        assertTrue((paused as PlayerUiState2.Static).overlay.state is LiveDiscoveryPlayerOverlayUiModel.PlayerState.Static)
    }
}
