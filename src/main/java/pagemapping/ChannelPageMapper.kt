/*
 * Turns a channel highlights page response into a details config. toPage chooses the tabs from
 * which parts of the page hold content, then builds the channel brand with toBrand and passes it
 * through ChannelCoverMapper. toBrand fills the brand from the content item and its livestream,
 * adds one Stream through toLiveStream, and attaches the first schedule item as the current entry
 * through toProgram. When the page or its brand is null, toPage returns null even if tabs were
 * collected.
 */
package pagemapping

import app.cover.ChannelCoverMapper
import app.core2.isNotNullOrEmpty
import app.mapper.createBrandLogo
import app.sellelio.highlights.HighlightsData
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

    private fun toBrand(response: HighlightsData.ContentItem?): Brand? {
        response ?: return null
        // The current program refers to this bare brand (id and title only), not to the full brand
        // built below.
        val brand = Brand(id = response.id, channelId = response.id, titles = listOf(Title2(Title2.TitleType.MAIN, response.title)))
        val liveStream = response.livestream
        // A missing stream or quality, or one that names no StreamQuality constant, falls back to SD.
        val streamQuality = StreamQuality.fromString(liveStream?.quality?.rawValue) ?: StreamQuality.SD
        return Brand(
            id = response.id,
            titles = listOf(Title2(Title2.TitleType.MAIN, response.title)),
            images = listOf(createBrandLogo(response.logo.url, response.logo.vibrantColor)),
            channelId = response.id,
            hasVodContent = response.hasVodContent == true,
            liveAgofCode = liveStream?.agofCode,
            vibrantColor = response.logo.vibrantColor,
            darkVibrantColor = response.logo.darkVibrantColor,
            path = response.path,
            streams = listOf(toLiveStream(response.livestream)),
            currentEpgEntry = toProgram(liveStream?.epg?.firstOrNull(), brand, streamQuality),
        )
    }

    private fun toProgram(program: HighlightsData.ScheduleItem?, brand: Brand, streamQuality: StreamQuality): EpgEntry? {
        program ?: return null
        return EpgEntry(
            title = program.title,
            brand = brand,
            startTime = program.startDate,
            endTime = program.endDate,
            streamQuality = streamQuality,
            images = program.images.filterNotNull().map { image ->
                Image(
                    type = Image.ImageType.fromRawValue(image.type.rawValue),
                    url = image.url,
                )
            }
        )
    }

    private fun toLiveStream(liveStream: HighlightsData.ChannelItem?): Stream {
        return Stream(
            id = liveStream?.id ?: "",
            streamMarkings = liveStream?.markings?.filterNotNull()?.map { Tier.findByName(it.name) }
        )
    }

    fun toPage(page: HighlightsData.ChannelPage?): PelvetecDetailsConfig? {
        // Tabs are always added in the order highlights, live EPG, all assets, whatever order the
        // data arrives in.
        val tabs = mutableListOf<PelvetecTab>()
        if (page != null) {
            if (page.highlights.isNotNullOrEmpty()) tabs.add(PelvetecTab.HIGHLIGHTS_TAB)
            // For example, on a TV the live EPG tab is left out even when the brand's livestream
            // has schedule entries.
            if (page.brand?.livestream?.epg.isNotNullOrEmpty() && liveEpgEnabled) tabs.add(PelvetecTab.LIVE_EPG_TAB)
            if (page.assets.isNotNullOrEmpty()) tabs.add(PelvetecTab.ALL_ASSETS_TAB)
        }
        return toBrand(page?.brand)
            ?.let { ChannelCoverMapper.toChannelCover(it) }
            ?.run {
                PelvetecDetailsConfig(
                    tabs = tabs.toList(),
                    channelDetails = this
                )
            }
    }
}
