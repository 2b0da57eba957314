/*
 * Converts PageQuery's SeriesResult, which wraps a single required series object parsed by
 * IdOnlyAdapter4, between JSON and its model.
 */
package app.graphql.adapter

import app.graphql.query.PageQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object SeriesAdapter : Adapter<PageQuery.SeriesResult> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageQuery.SeriesResult {
    var _series: PageQuery.IdData2? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The adapter is not wrapped in nullable, so this field is treated as required, and a
        // missing key fails the check after the loop.
        0 -> _series = Adapters.obj(IdOnlyAdapter4).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    if (_series == null) {
      Assertions.missingField(reader, "series")
    }
    return PageQuery.SeriesResult(series = _series)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageQuery.SeriesResult) {
    writer.name("series")
    // Uses the same non-null wrapper as fromJson.
    Adapters.obj(IdOnlyAdapter4).toJson(writer, customScalarAdapters, value.series)
  }

  private val RESPONSE_NAMES: List<String> = listOf("series")
}
