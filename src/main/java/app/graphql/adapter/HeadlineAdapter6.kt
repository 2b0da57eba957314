/*
 * Converts the highlight-lane part of LandingPageQuery, which holds only an optional headline
 * string, between JSON and OnHighlightLane.
 */
package app.graphql.adapter

import app.graphql.query.LandingPageQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object HeadlineAdapter6 : Adapter<LandingPageQuery.OnHighlightLane> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LandingPageQuery.OnHighlightLane {
    // No missing-field check follows, unlike in the sibling adapters: a headline that is absent or
    // JSON null leaves the value null.
    var _headline: String? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _headline = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return LandingPageQuery.OnHighlightLane(headline = _headline)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LandingPageQuery.OnHighlightLane) {
    writer.name("headline")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
  }

  /**
   * This is the only selected key; any index other than 0 from selectName ends the read loop.
   */
  private val RESPONSE_NAMES: List<String> = listOf("headline")
}
