/*
 * Holds the "PostRollRecommendationAsset" type value, built once on companion load from
 * SeriesQuery.seriesType and MovieType.getType(), and a factory returning a new LaneBuilder per
 * call.
 */
package app.graphql

import apollo.api.e0_2
import apollo.api.k1_2
import apollo.api.o_2

public class PostRollRecommendationAssetSelections {
    public companion object: o_2<LaneBuilder> {
    private val postRollRecommendationAssetType: k1_2 = k1_2("PostRollRecommendationAsset", SeriesQuery.seriesType, MovieType.getType())

    public val type: k1_2
        get() = postRollRecommendationAssetType

    override fun a(customScalarAdapters: e0_2): LaneBuilder = LaneBuilder(customScalarAdapters)
    }
}
