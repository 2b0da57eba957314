/*
 * Serializes the variables of GetPostRollRecommendationsQuery as three named JSON fields: assetId
 * first, then the two include flags, each through the library's string or boolean adapter.
 */
package app.graphql.adapter

import app.graphql.query.GetPostRollRecommendationsQuery
import apollo.api.BooleanAdapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import apollo.api.json.JsonWriter

object AssetInputAdapter {
  /**
   * Emits name/value pairs only, so the caller must already have opened the enclosing JSON object
   * and must close it afterwards.
   */
  fun writeAssetInput(
    writer: JsonWriter,
    value: GetPostRollRecommendationsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("assetId")
    StringAdapter.toJson(writer, customScalarAdapters, value.assetId)

    writer.name("includeWatchNext")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeWatchNext)

    writer.name("includeBookmark")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeBookmark)
  }
}
