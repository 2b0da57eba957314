/*
 * Maps GraphQL video quality to catalog video quality.
 */
package app.mapper4

import app.catalog2.VideoQuality
import app.graphql.VideoQuality as GraphQlVideoQuality
import app.graphql.mapper.QualityMapper

class DefaultVideoQualityMapper : QualityMapper {
    /**
     * Null and any value other than the three listed fall back to HD, so HD is also the default.
     */
    override fun mapQuality(quality: GraphQlVideoQuality?) = when (quality) {
        GraphQlVideoQuality.HD -> VideoQuality.HD
        GraphQlVideoQuality.UHD -> VideoQuality.UHD
        GraphQlVideoQuality.SD -> VideoQuality.SD
        else -> VideoQuality.HD
    }
}
