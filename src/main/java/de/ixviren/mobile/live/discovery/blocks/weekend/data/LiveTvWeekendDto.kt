/*
 * A tree of nested serializable classes: config holds teaser and details, details holds items, and
 * an item may carry a promotion with channel details and a timestamp. Most properties default to
 * null, so keys that are absent decode as null.
 */
package de.ixviren.mobile.live.discovery.blocks.weekend.data

import kotlinx.serialization.Serializable

/**
 * The live-TV weekend configuration as the config service returns it: a teaser, the poll details
 * with their items, and the validity window as ISO-8601 instants.
 */
@Serializable
data class LiveTvWeekendDto(
    val config: ConfigDto? = null,
) {
    /**
     * validFrom and validUntil have no default, so a config object lacking either key fails to
     * decode; they stay raw strings here.
     */
    @Serializable
    data class ConfigDto(
        val id: String? = null,
        val teaser: TeaserDto? = null,
        val details: DetailsDto? = null,
        val validFrom: String,
        val validUntil: String,
    )

    @Serializable
    data class TeaserDto(
        val headline: String? = null,
        val description: String? = null,
        val ctaLabel: String? = null,
        val color: String? = null,
        val backgroundImageUrl: String? = null,
    )

    /**
     * items has no default, so details without that key fail to decode, while an empty array
     * decodes to an empty list.
     */
    @Serializable
    data class DetailsDto(
        val headline: String? = null,
        val subHeadline: String? = null,
        val items: List<ItemDto>,
        val multipleChoice: Boolean? = null,
    )

    @Serializable
    data class ItemDto(
        val promotion: PromotionDto? = null,
        val label: String? = null,
    )

    @Serializable
    data class PromotionDto(
        val details: PromotionDetailsDto? = null,
        val timestamp: TimestampDto? = null,
    )

    @Serializable
    data class PromotionDetailsDto(
        val brandId: Long? = null,
        val livestreamId: String? = null,
        val channel: ChannelDto? = null,
    )

    @Serializable
    data class ChannelDto(
        val logoUrl: String? = null,
        val color: String? = null,
    )

    @Serializable
    data class TimestampDto(
        val epochSeconds: Long? = null,
        val assetId: String? = null,
    )
}
