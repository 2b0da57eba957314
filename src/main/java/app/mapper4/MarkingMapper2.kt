/*
 * Translates marking enums from two sources into a set of video tiers, dropping nulls and unmapped
 * values.
 */
package app.mapper4

import app.catalog2.VideoTier
import app.graphql.BrandMarking
import app.graphql.MarkingType
import app.graphql.mapper.MarkingMapper

internal class MarkingMapper2 : MarkingMapper {

    /**
     * A null list gives an empty set. PREMIUM and PLUS both become VideoTier.PLUS, so toSet merges
     * them: [PREMIUM, PLUS, null] yields {PLUS}.
     */
    override fun mapMarkings(markings: List<MarkingType?>?): Set<VideoTier> {
        if (markings == null) return emptySet()
        return markings.mapNotNull {
            when (it) {
                MarkingType.PREMIUM -> VideoTier.PLUS
                MarkingType.WITH_ADS -> VideoTier.WITH_ADS
                MarkingType.PREVIEW -> VideoTier.PREVIEW
                MarkingType.HD -> VideoTier.HD
                MarkingType.PLUS -> VideoTier.PLUS
                MarkingType.JOYN_ORIGINAL -> VideoTier.ORIGINAL
                else -> null
            }
        }.toSet()
    }

    /**
     * Only JOYN_ORIGINAL and PLUS_ONLY map; every other brand marking is discarded.
     */
    override fun mapMarkingsList(markings: List<BrandMarking?>?): Set<VideoTier> {
        if (markings == null) return emptySet()
        return markings.mapNotNull {
            when (it) {
                BrandMarking.JOYN_ORIGINAL -> VideoTier.ORIGINAL
                BrandMarking.PLUS_ONLY -> VideoTier.PLUS
                else -> null
            }
        }.toSet()
    }
}
