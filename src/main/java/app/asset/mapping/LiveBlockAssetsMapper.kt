/*
 * Builds a TopTenLiveItem from one EPG entry of the top 10 query, taking channel id, logo and
 * colors from the livestream's brand. The result is null when the livestream or brand is missing.
 */
package app.asset.mapping

import app.browse2.StreamType
import app.browse2.Tier
import app.browse2.TopTenLiveItem
import app.catalog2.VibrantColor
import app.blocks.Top10BlockAssetsQuery
import app.graphql.BrandMarking
import app.graphql.LivestreamType

class LiveBlockAssetsMapper {

    fun mapLiveBlock(input: Top10BlockAssetsQuery.OnEpgEntry): TopTenLiveItem?{
        val livestream = input.livestream ?: return null
        val brand = livestream.brand ?: return null
        // Genres become their German names, and an absent genres list gives an empty list. A
        // missing image gives an empty background URL, and contentType is VOD only for ON_DEMAND
        // streams, LIVE for every other type.
        return TopTenLiveItem(
            channelId = brand.id,
            livestreamId = livestream.id,
            title = input.title,
            startTime = input.startDate,
            endTime = input.endDate,
            genres = input.genres?.map { findGermanTitle(it)  } ?: emptyList(),
            markings = buildList {
                // Null markings compare as not true, so the tier list is either empty or holds
                // only PLUS.
                if (brand.markings?.any { it == BrandMarking.PLUS_ONLY } == true) {
                    add(Tier.PLUS)
                }
            },
            logoUrl = brand.logo.url,
            backgroundImageUrl = input.images.firstOrNull()?.url.orEmpty(),
            darkVibrantColor = VibrantColor.parseOrDefault(value = brand.logo.darkVibrantColor),
            vibrantColor = VibrantColor.parseOrDefault(value = brand.logo.vibrantColor),
            contentType = if (livestream.type == LivestreamType.ON_DEMAND) StreamType.VOD else StreamType.LIVE
        )
    }

    private fun findGermanTitle(input: Top10BlockAssetsQuery.Genre): String {
        // Keeps names whose language code raw value is deu, with null entries falling out through
        // the safe calls. The first kept name with non-null text wins; a genre without one yields
        // an empty string.
        return input.names
            .filter {
                it?.language?.code?.rawValue == "deu"
            }.firstNotNullOfOrNull { it?.text } ?: ""
    }
}
