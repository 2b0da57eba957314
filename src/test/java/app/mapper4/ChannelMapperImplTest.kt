/*
 * Checks ChannelMapperImpl.mapCredit with stubbed collaborators. The colour mapper always returns
 * one fixed AssetColors, and the livestream mapper builds a Livestream directly from the
 * fragment's id, title and quality. The tests build channels with chosen livestream lists and
 * markings, then check which channel subtype results, which stream it plays, and that a null or
 * empty list gives no channel.
 */
package app.mapper4

import app.catalog2.AssetColors
import app.catalog2.Channel2
import app.catalog2.LiveChannel
import app.catalog2.Livestream
import app.catalog2.OnDemandChannel
import app.catalog2.VibrantColor
import app.catalog2.VideoQuality
import app.graphql.BrandMarking
import app.graphql.LiveStreamGroup
import app.graphql.LivestreamType
import app.graphql.mapper.PosterMapper
import app.graphql.response.AccentColorFragment
import app.graphql.response.ChannelFragment
import app.graphql.response.LivestreamFragment2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ChannelMapperImplTest {

    private val accent = AccentColorFragment("#000000", "#000000")
    private val colors = AssetColors(VibrantColor(1), VibrantColor(2))

    /**
     * The poster stub uses !! on the fragment and on its quality, so every stream built here must
     * carry a quality.
     */
    private val mapper = ChannelMapperImpl(
        assetColorMapper = { colors },
        livestreamMapper = object : PosterMapper {
            override fun mapPoster(fragment: LivestreamFragment2?, assetId: String) =
                Livestream(fragment!!.id, fragment.title, "", null, VideoQuality.valueOf(fragment.quality!!.name), null)
        },
    )

    /**
     * The id serves as both stream id and title; the catalog quality is carried over to the
     * GraphQL quality by enum name.
     */
    private fun stream(id: String, type: LivestreamType, quality: VideoQuality, vararg groups: LiveStreamGroup) =
        ChannelFragment.Livestream(
            "Livestream", type, groups.toList(),
            LivestreamFragment2(id, id, app.graphql.VideoQuality.valueOf(quality.name), null, LivestreamFragment2.Logo("Image", "", accent)),
        )

    private fun channel(livestreams: List<ChannelFragment.Livestream>?, markings: List<BrandMarking>? = null) =
        ChannelFragment(
            id = "ch", brandCode = "code", title = "Channel", livestreams = livestreams,
            logo = ChannelFragment.Logo("Image", "logo.png", accent), markings = markings, path = "/channel",
        )

    @Test
    fun firstOnDemandStreamGivesOnDemandChannel() {
        // The first stream is ON_DEMAND, so an OnDemandChannel results and plays odc. isHD is true
        // even though odc itself is SD, and the categories gather the groups of both streams:
        // SPORTS from the first, PUBLIC_VALUE from the second.
        val result = mapper.mapCredit(
            channel(
                listOf(
                    stream("odc", LivestreamType.ON_DEMAND, VideoQuality.SD, LiveStreamGroup.SPORTS),
                    stream("hd", LivestreamType.LINEAR, VideoQuality.HD, LiveStreamGroup.PUBLIC_VALUE),
                ),
                markings = listOf(BrandMarking.PLUS_ONLY),
            ),
        ) as OnDemandChannel

        assertEquals("odc", result.streamId)
        assertTrue(result.isHD)
        assertTrue(result.isLive)
        assertEquals(setOf(Channel2.Category.SPORTS, Channel2.Category.PUBLIC_VALUE), result.categories)
        assertEquals("code", result.brandCode)
    }

    @Test
    fun eventStreamGivesLiveEventChannelPlayingThatStream() {
        // A lone EVENT stream gives a LiveChannel that is flagged as an event channel, plays that
        // stream, and reports isLive as false.
        val result = mapper.mapCredit(channel(listOf(stream("ev", LivestreamType.EVENT, VideoQuality.SD)))) as LiveChannel

        assertTrue(result.isEventChannel)
        assertEquals("ev", result.playbackInfo.id)
        assertEquals(false, result.isLive)
    }

    @Test
    fun missingOrEmptyLivestreamsGiveNoChannel() {
        // A null livestream list and an empty one both give no channel.
        assertNull(mapper.mapCredit(channel(null)))
        assertNull(mapper.mapCredit(channel(emptyList())))
    }
}
