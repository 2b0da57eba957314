/*
 * Converts a recommendation result of GetRecommendationsForAssetQuery, which holds an optional
 * correlation id plus a list of asset covers, between JSON and RecommendationForAsset. Each list
 * element is parsed by CoverFragmentResponseAdapter and may itself be null, so the list can hold
 * null entries.
 */
package app.graphql.adapter

import app.graphql.query.GetRecommendationsForAssetQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import app.graphql.query.GetRecommendationsForAssetQuery.Asset as CoverFragment
import json.JsonReader
import json.JsonWriter

object RecoAssetsAdapter : Adapter<GetRecommendationsForAssetQuery.RecommendationForAsset> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecommendationsForAssetQuery.RecommendationForAsset {
      // Left null when the key is absent or null; no check follows for it.
      var _recoCorrelationId: String? = null
      var _assets: List<CoverFragment?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->_recoCorrelationId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The assets key must be present, but the list may be empty and its entries null. The
          // same adapter chain is rebuilt in toJson, so both directions treat elements alike.
          1 ->_assets =
              Adapters.list(Adapters.nullable(Adapters.obj(CoverFragmentResponseAdapter, true)))
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_assets == null) {
        Assertions.missingField(reader, "assets")
      }
      return GetRecommendationsForAssetQuery.RecommendationForAsset(_recoCorrelationId, _assets)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecommendationsForAssetQuery.RecommendationForAsset) {
      writer.name("recoCorrelationId")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.recoCorrelationId)
      writer.name("assets")
      Adapters.list(Adapters.nullable(Adapters.obj(CoverFragmentResponseAdapter, true)))
          .toJson(writer, customScalarAdapters, value.assets)
    }

    private val RESPONSE_NAMES: List<String> = listOf("recoCorrelationId", "assets")
}
