/*
 * Converts a LiveTvWeekendDto into a LiveTvWeekend, or returns null when the config, teaser or
 * details block is missing. map checks those three blocks, then hands the teaser to mapHeader and
 * the details, together with the config id, to mapDetails, which builds each PollItem through
 * mapItems. Missing text fields become empty strings and colors go through parseVibrantColor, so
 * only the three required blocks can make the result null.
 */
package app.ralredor

import app.catalog2.VibrantColor.Companion.parseOrDefault as parseVibrantColor
import de.ixviren.mobile.live.discovery.blocks.weekend.data.LiveTvWeekendDto
import java.time.Instant

internal class LiveTvWeekendDetailsMapper {

    fun map(input: LiveTvWeekendDto): LiveTvWeekend? {
        val config = input.config ?: return null
        val header = config.teaser ?: return null
        val details = config.details ?: return null

        // A missing config id becomes an empty string, and both the weekend and its details carry
        // this same value.
        val id = config.id ?: ""
        // validFrom and validUntil are parsed as ISO-8601 instants, so a malformed value makes
        // Instant.parse throw instead of returning null.
        return LiveTvWeekend(id, mapHeader(header), mapDetails(details, id), Instant.parse(config.validFrom), Instant.parse(config.validUntil))
    }

    /**
     * multipleChoice counts as true only when the DTO says true explicitly, so null or false both
     * give a single-choice poll.
     */
    private fun mapDetails(input: LiveTvWeekendDto.DetailsDto, id: String): LiveTvWeekendDetails {
        return LiveTvWeekendDetails(
            id = id,
            headline = input.headline ?: "",
            subHeadline = input.subHeadline ?: "",
            items = mapItems(input.items),
            multipleChoice = input.multipleChoice == true,
        )
    }

    /**
     * Each DTO item becomes one PollItem. A missing promotion leaves brandId and the logo URL
     * empty, livestreamId and assetId null, and startTime at the Unix epoch, because a null
     * epochSeconds becomes 0.
     */
    private fun mapItems(items: List<LiveTvWeekendDto.ItemDto>): List<PollItem> {
        return items.map {
            val promotion = it.promotion
            val details = promotion?.details
            val channel = details?.channel
            PollItem(
                brandId = details?.brandId?.toString() ?: "",
                livestreamId = details?.livestreamId,
                brandLogoUrl = channel?.logoUrl ?: "",
                brandColor = parseVibrantColor(channel?.color),
                startTime = Instant.ofEpochSecond(promotion?.timestamp?.epochSeconds ?: 0),
                label = it.label ?: "",
                assetId = promotion?.timestamp?.assetId,
            )
        }
    }

    /**
     * Each missing teaser text becomes an empty string, and the color is passed through
     * parseVibrantColor even when it is null.
     */
    private fun mapHeader(input: LiveTvWeekendDto.TeaserDto): LiveTvWeekendTeaser {
        return LiveTvWeekendTeaser(
            headline = input.headline ?: "",
            description = input.description ?: "",
            ctaLabel = input.ctaLabel ?: "",
            color = parseVibrantColor(input.color),
            backgroundImageUrl = input.backgroundImageUrl ?: "",
        )
    }

}
