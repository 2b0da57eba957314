/*
 * Builds EpgEventBrandFragment values and prime-time and livestream query models by hand and runs
 * EpgEventBrandMapper, toEpgEvent, EpgEntryMapper and LiveStreamMapper on them. Each mapper links
 * consecutive entries through upcoming and maps the stream quality. A channel's events turn into
 * current and upcoming entries. A channel with nothing known gets a placeholder, unless it is an
 * event stream. Unknown programmes give no event, and a prime-time stream without a brand gives
 * nothing.
 */
package app.mapper

import app.graphql.ImageType
import app.graphql.query.GetEpgLivestreamsQuery
import app.graphql.query.GetPrimetimeEpgEventsQuery
import app.graphql.LiveStreamGroup
import app.graphql.VideoQuality
import de.ixviren.graphql.schema.fragment.EpgEventBrandFragment
import de.ixviren.graphql.schema.fragment.EpgFragment
import de.renmezo.pluggable.core.apollo.StreamQuality
import epg.model.EpgEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The rules of the EPG mappers: a channel's events chained as current and upcoming, the placeholder
 * for a channel with nothing to show, events without a known program, missing times and the stream
 * quality.
 */
class EpgMappersTest {
    /**
     * A programme whose OnEpgEntry holds an EpgFragment running from start to start + 10 and
     * titled "Sendung id"; the outer fields are null.
     */
    private fun entry(id: String, start: Long) = EpgEventBrandFragment.Program(
        "EpgEntry", null, null,
        EpgEventBrandFragment.OnEpgEntry("EpgEntry", EpgFragment(id, start, start + 10, emptyList(), "Sendung $id", null, null)),
        null, null, null, null,
    )

    /**
     * A programme typed "Teaser" with no OnEpgEntry, which the mappers treat as unknown.
     */
    private val unknownProgram = EpgEventBrandFragment.Program("Teaser", null, null, null, null, null, null, null)

    /**
     * Brand b-1 with one SPORTS livestream; only the events, the event-stream flag and the quality
     * change between tests.
     */
    private fun channel(events: List<EpgEventBrandFragment.EpgEvent?>, eventStream: Boolean = false, quality: VideoQuality? = null) =
        EpgEventBrandFragment(
            id = "b-1", markings = null, logo = EpgEventBrandFragment.Logo1("#112233", "http://127.0.0.1/b-1.png"),
            hasVodContent = null, title = "Kanal Eins", path = "/kanal-eins",
            livestream = EpgEventBrandFragment.Livestream(
                "ls-b-1", null, "Kanal Eins live", null, quality, eventStream, null, listOf(LiveStreamGroup.SPORTS),
                EpgEventBrandFragment.Logo("http://127.0.0.1/ls.png"), events, null,
            ),
        )

    @Test
    fun eachEventPointsToTheNextAsUpcoming() {
        // Two back-to-back events, a from 100 to 110 and b from 110 to 120.
        val events = EpgEventBrandMapper().map(channel(listOf(
            EpgEventBrandFragment.EpgEvent(100, 110, entry("a", 100)),
            EpgEventBrandFragment.EpgEvent(110, 120, entry("b", 110)),
        ), quality = VideoQuality.HD))

        assertEquals(listOf("Sendung a", "Sendung b"), events.map { (it.epgProgram as EpgEntry).title })
        assertEquals("Sendung b", (events[0].upcoming!!.epgProgram as EpgEntry).title)
        // The last event has nothing after it, so its upcoming is null.
        assertNull(events[1].upcoming)
        // VideoQuality.HD maps to StreamQuality.HD, and the SPORTS group sets isSports.
        assertEquals(StreamQuality.HD, (events[0].epgProgram as EpgEntry).streamQuality)
        assertTrue(events[0].isSports)
        assertEquals("b-1", events[0].brand.channelId)
    }

    @Test
    fun aQualityThatNamesNoStreamQualityIsSd() {
        val events = EpgEventBrandMapper().map(channel(listOf(
            EpgEventBrandFragment.EpgEvent(100, 110, entry("a", 100)),
        ), quality = VideoQuality.UHD))

        // UHD has no matching stream quality and falls back to SD.
        assertEquals(StreamQuality.SD, (events.single().epgProgram as EpgEntry).streamQuality)
    }

    @Test
    fun channelWithoutKnownProgramsShowsAPlaceholderInSd() {
        // One programme of unknown type and one null event, so the channel has nothing it can
        // show.
        val events = EpgEventBrandMapper().map(channel(listOf(
            EpgEventBrandFragment.EpgEvent(100, 110, unknownProgram),
            EpgEventBrandFragment.EpgEvent(110, 120, null),
        )))

        // The two unusable events are replaced by one placeholder entry.
        val placeholder = events.single()
        assertEquals(0L, placeholder.startTime)
        assertNull((placeholder.epgProgram as EpgEntry).title)
        assertEquals(StreamQuality.SD, (placeholder.epgProgram as EpgEntry).streamQuality)
        // The placeholder's upcoming is a second entry, also starting at 0.
        assertEquals(0L, placeholder.upcoming!!.startTime)
    }

    @Test
    fun singleEventStreamWithoutProgramHasNoEvents() {
        // Marked as an event stream, a channel with only a null event gets no placeholder, unlike
        // the test above.
        val events = EpgEventBrandMapper().map(channel(listOf(EpgEventBrandFragment.EpgEvent(100, 110, null)), eventStream = true))

        assertTrue(events.isEmpty())
    }

    @Test
    fun missingTimesReadAsZeroAndUnknownProgramsGiveNoEvent() {
        // An empty event list still gives a placeholder, so index 0 exists and its brand is reused
        // here.
        val brand = EpgEventBrandMapper().map(channel(emptyList()))[0].brand
        // Calls toEpgEvent directly with SD quality and every flag off.
        fun event(program: EpgEventBrandFragment.Program) =
            toEpgEvent(program, brand, StreamQuality.SD, null, false, false, false, null, null, null)

        // The outer time fields are null, so endTime reads 0 even though the fragment inside ends
        // at 110.
        assertEquals(0L, event(entry("a", 100))!!.endTime)
        // An unknown programme gives null instead of an event.
        assertNull(event(unknownProgram))
    }

    /**
     * A prime-time livestream with three back-to-back entries, a, b and c, at 100, 110 and 120,
     * and the given brand.
     */
    private fun primeTime(brand: GetPrimetimeEpgEventsQuery.Brand?) = GetPrimetimeEpgEventsQuery.LiveStream(
        "ls-b-1", "Kanal Eins live", null, VideoQuality.HD, null, false, null, null,
        GetPrimetimeEpgEventsQuery.Logo("http://127.0.0.1/ls.png"), brand,
        listOf("a" to 100L, "b" to 110L, "c" to 120L).map { (id, start) ->
            GetPrimetimeEpgEventsQuery.EpgEvent(start, start + 10, GetPrimetimeEpgEventsQuery.Program(
                "EpgEntry", GetPrimetimeEpgEventsQuery.OnEpgEntry("EpgEntry", EpgFragment(id, start, start + 10, emptyList(), "Sendung $id", null, null)),
                null, null, null, null, null,
            ))
        },
        null,
    )

    @Test
    fun primeTimeEntriesChainIntoOneEventAndNeedTheirBrand() {
        val brand = GetPrimetimeEpgEventsQuery.Brand("b-1", null,
            GetPrimetimeEpgEventsQuery.LogoWithAccent("http://127.0.0.1/b-1.png", ImageType.BRAND_LOGO, "#112233"), "Kanal Eins", null, null, null)

        // single checks that all three entries chain into one event rather than three.
        val chain = EpgEntryMapper().map(primeTime(brand)).single()

        assertEquals("Sendung a", (chain.epgProgram as EpgEntry).title)
        // c is reached through two upcoming links: a to b to c.
        assertEquals("Sendung c", (chain.upcoming!!.upcoming!!.epgProgram as EpgEntry).title)
        assertEquals(StreamQuality.SD, (chain.epgProgram as EpgEntry).streamQuality)
        // Without a brand the same stream gives no event at all.
        assertTrue(EpgEntryMapper().map(primeTime(null)).isEmpty())
    }

    @Test
    fun livestreamWithoutQualityIsOneSdEntryInTheLogoColour() {
        // A livestream with no quality, marked as an event stream, in the SPORTS group, with logo
        // colour #FF0000.
        val entry = LiveStreamMapper().map(GetEpgLivestreamsQuery.LiveStream(
            "ls-b-2", null, null, "Kanal Zwei live", null, null, true, null, listOf(LiveStreamGroup.SPORTS),
            GetEpgLivestreamsQuery.Logo("#FF0000", "http://127.0.0.1/ls-b-2.png"), null,
        )).single()

        assertEquals(StreamQuality.SD, entry.streamQuality)
        assertEquals("#FF0000", entry.brand.vibrantColor)
        // The colour string is parsed to an ARGB int with full alpha: "#FF0000" becomes
        // 0xFFFF0000.
        assertEquals(0xFFFF0000.toInt(), entry.vibrantColor)
        assertTrue(entry.isSports && entry.isEventStream)
    }
}
