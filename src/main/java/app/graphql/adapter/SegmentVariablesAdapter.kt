package app.graphql.adapter

import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.f1_2
import apollo.api.json.JsonWriter2
import app.graphql.query.GetRecommendationsForAssetQuery

public object SegmentVariablesAdapter {
  public fun writeVariables(
    writer: JsonWriter2,
    `value`: GetRecommendationsForAssetQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // The key names must match the query's variable names.
    writer.G("id")
    Adapters.a.toJson(writer, customScalarAdapters, value.id)

    writer.G("segmentID")
    Adapters.a.toJson(writer, customScalarAdapters, value.segmentID)

    // first is left out entirely unless it is f1_2.c_2 (present), so an absent value is never sent
    // as a key.
    if (value.first is f1_2.c_2) {
      writer.G("first")
      Adapters.e(Adapters.k).toJson(writer, customScalarAdapters, value.first)
    }
    writer.G("includeWatchNext")
    Adapters.f.toJson(writer, customScalarAdapters, value.includeWatchNext)

    writer.G("includeBookmark")
    Adapters.f.toJson(writer, customScalarAdapters, value.includeBookmark)
  }
}
