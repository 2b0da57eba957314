package pagemapping

import app.cover.ChannelCoverMapper
import app.core2.isNotNullOrEmpty
import app.mapper.BrandLogoFactory
import app.sellelio.highlights.HighlightsQueryData
import app.pelvetec2.PelvetecDetailsConfig
import app.pelvetec2.PelvetecTab
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.StreamQuality
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.brand.Brand
import device2.DevicePlatform
import epg.model.EpgEntry
import app.model2.Stream
import app.model2.Tier

class ChannelPageMapper(platform: DevicePlatform) {

    // The live EPG tab is only offered on non-TV platforms
    private val liveEpgEnabled = !platform.isTv

    private fun toBrand(response: HighlightsQueryData.Channel?): Brand? {
        response ?: return null
        // The current program refers to this bare brand (id and name only), not to the full brand
        // built below.
        val brand = Brand(id = response.id, channelStageIdentifier = response.id, title = response.name)
        val liveStream = response.liveStream
        // A missing stream or quality falls back to SD.
        val streamQuality = StreamQuality.valueOf(liveStream?.quality?.rawValue ?: "SD")
        return Brand(
            id = response.id,
            title = response.name,
            titles = listOf(Title2(Title2.TitleType.MAIN, response.title)),
            logos = listOf(BrandLogoFactory.createBrandLogo(response.logo.url, response.logo.name)),
            channelStageIdentifier = response.id,
            hasLiveStream = response.isActive == true,
            livestreamUrl = liveStream?.url,
            logoName = response.logo.name,
            logoBgColor = response.logo.color,
            streams = listOf(toLiveStream(response.liveStream)),
            currentProgram = toProgram(liveStream?.programs?.firstOrNull(), brand, streamQuality),
        )
    }

    private fun toProgram(program: HighlightsQueryData.Program?, brand: Brand, streamQuality: StreamQuality): EpgEntry? {
        program ?: return null
        return EpgEntry(
            title = program.title,
            brand = brand,
            startTime = program.startTime,
            endTime = program.endTime,
            streamQuality = streamQuality,
            images = program.images.filterNotNull().map { image ->
                Image(
                    type = Image.ImageType.fromValue(image.type.value),
                    url = image.url,
                )
            }
        )
    }

    private fun toLiveStream(liveStream: HighlightsQueryData.LiveStream?): Stream {
        return Stream(
            id = liveStream?.id ?: "",
            tiers = liveStream?.tiers?.filterNotNull()?.map { Tier.fromName(it.name) }
        )
    }

    /**
     * Tabs are added in a fixed order: highlights, live EPG, all assets. The result is null when
     * the page or its channel is missing, even if tabs were found.
     */
    fun toPage(page: HighlightsQueryData.HighlightsPage?): PelvetecDetailsConfig? {
        val tabs = mutableListOf<PelvetecTab>()
        if (page != null) {
            if (page.highlights.isNotNullOrEmpty()) tabs.add(PelvetecTab.HIGHLIGHTS_TAB)
            // Live EPG needs programs on the channel's live stream and is never offered on TV.
            if (page.channel?.liveStream?.programs.isNotNullOrEmpty() && liveEpgEnabled) tabs.add(PelvetecTab.LIVE_EPG_TAB)
            if (page.assets.isNotNullOrEmpty()) tabs.add(PelvetecTab.ALL_ASSETS_TAB)
        }
        return toBrand(page?.channel)
            ?.let { ChannelCoverMapper.toChannelCover(it) }
            ?.run {
                PelvetecDetailsConfig(
                    tabs = tabs.toList(),
                    cover = this
                )
            }
    }
}
