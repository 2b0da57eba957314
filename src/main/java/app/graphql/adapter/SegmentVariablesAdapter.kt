package app.graphql.adapter

import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.Optional2
import apollo.api.json.JsonWriter2
import app.graphql.query.GetRecommendationsForAssetQuery

public object SegmentVariablesAdapter {
  public fun writeVariables(
    writer: JsonWriter2,
    `value`: GetRecommendationsForAssetQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // The key names differ from the property names (assetId as id, segmentId as segmentID), so
    // they must match the query's variable names.
    writer.G("id")
    Adapters.a.toJson(writer, customScalarAdapters, value.assetId)

    writer.G("segmentID")
    Adapters.a.toJson(writer, customScalarAdapters, value.segmentId)

    // first is left out entirely unless it is Optional2.Present, so an absent value is never sent
    // as a key.
    if (value.first is Optional2.Present) {
      writer.G("first")
      Adapters.e(Adapters.k).toJson(writer, customScalarAdapters, value.first)
    }
    writer.G("includeWatchNext")
    Adapters.f.toJson(writer, customScalarAdapters, value.includeWatchNext)

    writer.G("includeBookmark")
    Adapters.f.toJson(writer, customScalarAdapters, value.includeBookmark)
  }
}
