/*
 * Reads and writes the ResumePosition of GetNextEpisodeOfEpisodeQuery, a single required integer
 * named position. fromJson must be called with the reader inside the object, and toJson writes
 * just the one field.
 */
package app.graphql.adapter

import app.graphql.query.GetNextEpisodeOfEpisodeQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import json.JsonReader
import json.JsonWriter2

object PositionAdapter : Adapter<GetNextEpisodeOfEpisodeQuery.ResumePosition> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNextEpisodeOfEpisodeQuery.ResumePosition {
      var position: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing position goes to FieldErrors.missingField, while {"position": 120} gives
      // ResumePosition(position = 120).
      return GetNextEpisodeOfEpisodeQuery.ResumePosition(
        position = position ?: FieldErrors.missingField(reader, "position")
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: GetNextEpisodeOfEpisodeQuery.ResumePosition,
    ) {
      writer.name("position")
      // The key written here matches RESPONSE_NAMES, so the output reads back through fromJson.
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }

    private val RESPONSE_NAMES: List<String> = listOf("position")
  }
