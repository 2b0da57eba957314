/*
 * Parses one fixed channel page JSON with HighlightsData's adapter and maps the result with
 * ChannelPageMapper under a phone or a TV DevicePlatform. Only two things vary between tests: the
 * highlights array and the page's __typename. The brand, the livestream with its single EPG entry,
 * the logo and the one asset stay the same.
 */
package pagemapping

import apollo.api.e0_2
import app.pelvetec2.PelvetecTab
import app.sellelio.highlights.HighlightsData
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import de.renmezo.pluggable.core.cover.getTitleText
import device2.DevicePlatform
import device2.DeviceType
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import tb.f_2

/**
 * A channel's details page: the configuration query's answer read through its adapters (app/data/adapter2)
 * and mapped by ChannelPageMapper into the tabs the page offers and the channel's cover with its current
 * programme.
 */
class ChannelPageMapperTest {
    /**
     * Only isTv, isPhone and isMobile change with tv. deviceType throws, so any read of it during
     * mapping fails the test.
     */
    private fun platform(tv: Boolean) = object : DevicePlatform {
        override val isFireTablet = false
        override val isTablet = false
        override val isPhone = !tv
        override val isMobile = !tv
        override val isTv = tv
        override val isFireTv = false
        override val deviceType: DeviceType get() = throw UnsupportedOperationException()
    }

    /**
     * TimestampType is read through SecondsToMillisAdapter, which turns the EPG startDate
     * 1765918800 into 1_765_918_800_000, as asserted below.
     */
    private val scalars = e0_2.Builder().add(app.graphql.TimestampType.type, data.graphql.SecondsToMillisAdapter).build()

    /**
     * With a __typename other than ChannelPage the inner page comes back null, as the third test
     * shows.
     */
    private fun page(highlights: String, typename: String = "ChannelPage"): HighlightsData.ChannelPage? {
        val json = """{"page":{"__typename":"$typename","highlights":$highlights,"assets":[{"__typename":"Movie"}],""" +
            """"brand":{"id":"b-3","hasVodContent":true,"livestream":{"id":"ls-b-3","agofCode":null,"quality":"HD","markings":["PLUS_ONLY"],""" +
            """"epg":[{"id":"e-1","title":"Abendshow","images":[{"type":"PRIMARY","url":"http://127.0.0.1/e-1.png"}],"startDate":1765918800,"endDate":1765929600}]},""" +
            """"logo":{"vibrantColor":"#2B4C7E","darkVibrantColor":"#112233","url":"http://127.0.0.1/b-3.png"},"title":"Kanal Drei","path":"/kanal-drei"}}}"""
        return HighlightsData("/kanal-drei").adapter()
            .fromJson(f_2(BufferedSourceJsonReader(Buffer().writeUtf8(json))), scalars).page?.page
    }

    @Test
    fun channelPageOffersItsTabsAndShowsTheCurrentProgramme() {
        // On a phone with one highlight the tabs come in the order highlights, live EPG, all
        // assets.
        val config = ChannelPageMapper(platform(tv = false)).toPage(page("""[{"__typename":"Series"}]"""))!!

        assertEquals(listOf(PelvetecTab.HIGHLIGHTS_TAB, PelvetecTab.LIVE_EPG_TAB, PelvetecTab.ALL_ASSETS_TAB), config.tabs)
        val cover = config.channelDetails
        assertEquals("Kanal Drei", cover.texts?.getTitleText())
        assertEquals("/kanal-drei", cover.path)
        // The only EPG entry becomes the current programme, and its startDate, given in seconds,
        // arrives in milliseconds.
        assertEquals("Abendshow", cover.currentEpgEntry?.title)
        assertEquals(1_765_918_800_000L, cover.currentEpgEntry?.startTime)
    }

    @Test
    fun tvHasNoLiveTabAndAPageWithoutHighlightsNoHighlightsTab() {
        // On TV the live EPG tab is gone, and an empty highlights array removes the highlights
        // tab, which leaves the all-assets tab alone.
        val config = ChannelPageMapper(platform(tv = true)).toPage(page("[]"))!!

        assertEquals(listOf(PelvetecTab.ALL_ASSETS_TAB), config.tabs)
    }

    @Test
    fun pageOfAnotherTypeGivesNoConfig() {
        val page = page("[]", typename = "LandingPage")

        assertNull(page)
        // toPage accepts a null page and returns null.
        assertNull(ChannelPageMapper(platform(tv = false)).toPage(page))
    }
}
