/*
 * Reads and writes the episode resume position of a single-block query, a single required integer
 * named position, as SingleBlockQuery.EpisodeResumePosition.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import app.graphql.query.SingleBlockQuery
import json.JsonReader
import json.JsonWriter2

object PlaybackPositionAdapter : Adapter<SingleBlockQuery.EpisodeResumePosition> {
  private val RESPONSE_NAMES = listOf("position")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleBlockQuery.EpisodeResumePosition {
    var position: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // IntAdapter, not the nullable variant, reads the value; if position never appears, the
        // build step calls FieldErrors.missingField instead of producing null.
        0 -> position = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SingleBlockQuery.EpisodeResumePosition(
        position = position ?: FieldErrors.missingField(reader, "position")
    )
  }

  override fun toJson(
    writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: SingleBlockQuery.EpisodeResumePosition,
  ) {
    writer.name("position")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.position)
  }
}
