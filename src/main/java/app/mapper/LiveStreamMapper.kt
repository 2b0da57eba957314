package app.mapper

import app.graphql.LiveStreamGroup
import app.graphql.query.GetEpgLivestreamsQuery
import app.model2.OfferType
import app.model2.Stream
import app.model2.Tier
import de.renmezo.pluggable.core.apollo.brand.ExternalLiveStream
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.StreamQuality
import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.apollo.colorToInt
import de.renmezo.pluggable.core.apollo.ContentId
import epg.model.EpgEntry

class LiveStreamMapper : ResponseMapper<GetEpgLivestreamsQuery.LiveStream, List<EpgEntry>> {

    /**
     * A missing quality falls back to SD. valueOf throws IllegalArgumentException if the raw value
     * names no StreamQuality constant.
     */
    private fun parseQuality(livestream: GetEpgLivestreamsQuery.LiveStream?): StreamQuality =
            StreamQuality.valueOf(livestream?.quality?.rawValue ?: "SD")


    /**
     * Null when the stream carries no external ids.
     */
    private fun toExternalLiveStream(livestream: GetEpgLivestreamsQuery.LiveStream): ExternalLiveStream? =
            livestream.externalIds?.let { epgExternalIds ->
                ExternalLiveStream(
                        ait = epgExternalIds.ait,
                        onId = epgExternalIds.onId,
                        svcId = epgExternalIds.svcId,
                        tsId = epgExternalIds.tsId
                )
            }

    /**
     * The stream id serves as the brand id, the live stream id and the stream's external id. The
     * logo color is stored both as the brand color and as the vibrant palette entry that
     * mapResponse reads back.
     */
    private fun toBrand(liveStream: GetEpgLivestreamsQuery.LiveStream): Brand = Brand(
            id = liveStream.streamId,
            contentIds = listOf(ContentId(ContentId.Type.MAIN, liveStream.title)),
            images = listOf(
                    Image(
                            type = Image.ImageType.BRAND_LOGO,
                            url = liveStream.logo.url,
                            tags = listOf(Image.Palette(listOf(Image.Color(color = liveStream.logo.color, type = Image.Color.Format.HEX)), Image.Palette.Kind.VIBRANT)),
                            null
                    )),
            agofId = liveStream.agofCode,
            color = liveStream.logo.color,
            liveStreamExternalId = liveStream.streamId,
            streams = listOf(
                    Stream(externalId = liveStream.streamId, quality = parseQuality(liveStream),
                            tiers = liveStream.markings?.filterNotNull()?.map { Tier.fromName(it.name) })
            ),
            path = liveStream.brand?.path,
            offerTypes = liveStream.markings?.filterNotNull()?.map { OfferType.fromName(it.name) },
            gracenoteId = liveStream.gracenoteId,
            externalLiveStreamIds = toExternalLiveStream(liveStream)
    )

    private fun buildLiveStreamItem(brand: Brand, quality: StreamQuality?, vibrantColor: Int?,
                                    isSportsLivestream: Boolean, isEventStream: Boolean,
                                    liveStreamLogo: Image?) = EpgEntry(
            quality = quality,
            brand = brand,
            vibrantColor = vibrantColor,
            isEventStream = isEventStream,
            isSportsLivestream = isSportsLivestream
    )

    override fun mapResponse(response: GetEpgLivestreamsQuery.LiveStream): List<EpgEntry> {
        val brand = toBrand(response)
        // Reads the vibrant palette color that toBrand set from the logo.
        val vibrantColor = colorToInt(brand.getVibrantColor())
        val quality = parseQuality(response)
        // A null eventStream counts as false.
        val isEventStream = response.eventStream == true
        val isSportsLivestream =
                (response.liveStreamGroups?.contains(LiveStreamGroup.SPORTS) ?: false)
        val liveStreamLogo = response.logo.let {
            Image(
                    type = Image.ImageType.LIVESTREAM_LOGO,
                    url = it.url
            )
        }
        // The list starts empty, so each livestream always maps to exactly one entry.
        val result = mutableListOf<EpgEntry>()
        if (result.isEmpty()) {
            result.add(buildLiveStreamItem(brand, quality, vibrantColor, isSportsLivestream,
                    isEventStream, liveStreamLogo))
        }
        return result
    }
}
