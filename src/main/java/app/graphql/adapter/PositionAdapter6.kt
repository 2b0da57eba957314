/*
 * Converts GetSeriesQuery.ResumePosition, a single required integer position, to and from JSON.
 */
package app.graphql.adapter

import app.graphql.query.GetSeriesQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.missingValue

public object PositionAdapter6 : Adapter<GetSeriesQuery.ResumePosition> {
  private val RESPONSE_NAMES: List<String> = listOf("position")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSeriesQuery.ResumePosition {
    var position: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // IntAdapter is the non-null variant, so position is expected as a number. Any other index
        // ends the loop.
        0 -> position = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the object had no position field, reading fails here instead of returning a
    // ResumePosition without a value.
    if (position == null) {
      throw missingValue(reader, "position")
    }
    return GetSeriesQuery.ResumePosition(
      position = position
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSeriesQuery.ResumePosition) {
    writer.name("position")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.position)
  }
}
