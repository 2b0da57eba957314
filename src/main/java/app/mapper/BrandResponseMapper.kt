package app.mapper

import app.graphql.VideoQuality
import app.graphql.query.BrandsQuery
import app.model2.Stream
import de.renmezo.pluggable.core.apollo.StreamQuality
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.apollo.brand.ExternalLiveStream

object BrandResponseMapper : ResponseMapper<BrandsQuery.Brand, Brand> {

    /**
     * Returns null when the live stream has no external ids.
     */
    private fun toExternalLiveStream(externalIds: BrandsQuery.ExternalIds?): ExternalLiveStream? {
        return externalIds?.let {
            // Destructuring follows the field order of ExternalIds.
            val (ait, onId, tsId, serviceIdId) = it
            // The constructor takes the service id before the ts id, so the argument order differs
            // from the destructuring order.
            ExternalLiveStream(ait, onId, serviceIdId, tsId)
        }
    }

    // Only builds a stream when an id or a quality is present.
    private fun toStreamInfo(liveStreamId: String?, liveStreamQuality: VideoQuality?) = Stream(
            liveStreamId ?: "",
            null,
            StreamQuality.fromString(liveStreamQuality?.rawValue) ?: StreamQuality.SD,
            null)
            .takeIf { liveStreamId != null || liveStreamQuality != null }

    override fun map(response: BrandsQuery.Brand): Brand {
        // Only the first live stream is used. A null or empty list leaves the stream and external
        // stream null. A missing quality, or a raw quality value that is not a
        // StreamQuality name, falls back to SD.
        val liveStream = response.livestreams?.firstOrNull()
        return Brand(id = response.id,
                titles = listOf(Title2(Title2.TitleType.MAIN, response.title)),
                images = listOf(createBrandLogo(imageUrl = response.logo.url, imageAccentColor = response.logo.accentColor)),
                hasVodContent = response.hasVodContent ?: false,
                channelId = response.id,
                vibrantColor = response.logo.accentColor,
                streams = toStreamInfo(liveStreamId = liveStream?.id, liveStreamQuality = liveStream?.quality)?.let(::listOf),
                externalLiveStream = toExternalLiveStream(externalIds = liveStream?.externalIds))
    }
}
