/*
 * Converts the top-level data of GetRecommendationsForAssetQuery between JSON and
 * RecommendationsData. The single recommendationForAsset field is optional, and its object content
 * is handled by RecoAssetsAdapter.
 */
package app.graphql.adapter

import app.graphql.query.GetRecommendationsForAssetQuery.RecommendationForAsset
import app.graphql.query.GetRecommendationsForAssetQuery.RecommendationsData
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 *  Responses Adapter
 */
object RecommendationForAssetAdapter : Adapter<RecommendationsData> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): RecommendationsData {
        var _recommendationForAsset: RecommendationForAsset? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The nullable wrapper lets a JSON null through; an absent field also leaves the
                // value null.
                0 -> _recommendationForAsset = Adapters.nullable(Adapters.obj(RecoAssetsAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No missing-field assertion is made, so an empty data object yields RecommendationsData
        // with a null recommendationForAsset.
        return RecommendationsData(_recommendationForAsset)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RecommendationsData,
    ) {
        // The name is always written, and a null value goes through the same nullable wrapper used
        // for reading.
        writer.name("recommendationForAsset")
        Adapters.nullable(Adapters.obj(RecoAssetsAdapter)).toJson(writer, customScalarAdapters, value.recommendationForAsset)
    }

    private val RESPONSE_NAMES =
        listOf(
            "recommendationForAsset",
        )
}
