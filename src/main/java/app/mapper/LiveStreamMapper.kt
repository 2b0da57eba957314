/*
 * Turns one live-stream query result into a single EPG entry. toBrand builds a Brand from the
 * stream's id, title, logo, markings and external ids, and mapResponse then derives the colour,
 * quality, event and sports flags from the same response and hands them with the brand to
 * buildLiveStreamItem. parseQuality is called both inside toBrand, for the brand's Stream, and in
 * mapResponse, so the entry and its stream carry the same quality.
 */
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
import de.renmezo.pluggable.core.apollo.Title2
import epg.model.EpgEntry

class LiveStreamMapper : ResponseMapper<GetEpgLivestreamsQuery.LiveStream, List<EpgEntry>> {

    /**
     * A missing quality, or one that names no StreamQuality constant, falls back to SD.
     */
    private fun parseQuality(livestream: GetEpgLivestreamsQuery.LiveStream?): StreamQuality =
            StreamQuality.fromString(livestream?.quality?.rawValue) ?: StreamQuality.SD


    /**
     * Returns null when the response has no external ids, which leaves the brand's
     * externalLiveStream null; otherwise the four ids are copied unchanged.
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
     * The stream id serves as brand id, channel id and Stream id alike. The logo accent colour is
     * stored twice, as a HEX colour value typed VIBRANT and as vibrantColor. Markings are mapped
     * twice, to Tier for the stream and to OfferType for the brand; null entries are dropped, and
     * a null list yields null.
     */
    private fun toBrand(liveStream: GetEpgLivestreamsQuery.LiveStream): Brand = Brand(
            id = liveStream.streamId,
            titles = listOf(Title2(Title2.TitleType.MAIN, liveStream.title)),
            images = listOf(
                    Image(
                            type = Image.ImageType.BRAND_LOGO,
                            url = liveStream.logo.url,
                            accentsColors = listOf(Image.AccentColor(listOf(Image.ColorValue(value = liveStream.logo.accentColor, type = Image.ColorValue.ValueType.HEX)), Image.AccentColor.ColorType.VIBRANT)),
                            null
                    )),
            liveAgofCode = liveStream.agofCode,
            vibrantColor = liveStream.logo.accentColor,
            channelId = liveStream.streamId,
            streams = listOf(
                    Stream(id = liveStream.streamId, quality = parseQuality(liveStream),
                            streamMarkings = liveStream.markings?.filterNotNull()?.map { Tier.findByName(it.name) })
            ),
            path = liveStream.brand?.path,
            brandMarkings = liveStream.markings?.filterNotNull()?.map { OfferType.fromName(it.name) },
            gracenoteId = liveStream.gracenoteId,
            externalLiveStream = toExternalLiveStream(liveStream)
    )

    /**
     * Start and end times are always 0 for these entries.
     */
    private fun buildLiveStreamItem(brand: Brand, quality: StreamQuality, vibrantColor: Int?,
                                    isSportsLivestream: Boolean, isEventStream: Boolean,
                                    liveStreamLogo: Image?) = EpgEntry(
            streamQuality = quality,
            brand = brand,
            startTime = 0,
            endTime = 0,
            vibrantColor = vibrantColor,
            isEventStream = isEventStream,
            isSports = isSportsLivestream
    )

    override fun mapResponse(response: GetEpgLivestreamsQuery.LiveStream): List<EpgEntry> {
        val brand = toBrand(response)
        // Reads the vibrant colour that toBrand set from the logo.
        val vibrantColor = brand.vibrantColor.colorToInt()
        val quality = parseQuality(response)
        // eventStream is a nullable Boolean, so a null value counts as not an event stream.
        val isEventStream = response.eventStream == true
        // A missing group list counts as not sports.
        val isSportsLivestream =
                (response.liveStreamGroups?.contains(LiveStreamGroup.SPORTS) ?: false)
        val liveStreamLogo = response.logo.let {
            Image(
                    type = Image.ImageType.LIVESTREAM_LOGO,
                    url = it.url
            )
        }
        val result = mutableListOf<EpgEntry>()
        if (result.isEmpty()) {
            result.add(buildLiveStreamItem(brand, quality, vibrantColor, isSportsLivestream,
                    isEventStream, liveStreamLogo))
        }
        // The list always holds exactly one entry.
        return result
    }
}
