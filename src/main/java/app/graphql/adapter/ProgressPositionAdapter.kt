/*
 * Handles the resume position of an episode in a season's episode list, turning a JSON object with
 * one required integer, position, into EpisodeListForSeasonQuery.ResumePosition and back.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import app.graphql.query.EpisodeListForSeasonQuery
import json.JsonReader
import json.JsonWriter2

object ProgressPositionAdapter : Adapter<EpisodeListForSeasonQuery.ResumePosition> {
  private val RESPONSE_NAMES = listOf("position")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeListForSeasonQuery.ResumePosition {
    var position: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> position = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // position has no default: an object without it is passed to FieldErrors.missingField along
    // with the reader and the field name.
    return EpisodeListForSeasonQuery.ResumePosition(
        position = position ?: FieldErrors.missingField(reader, "position")
    )
  }

  override fun toJson(
    writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: EpisodeListForSeasonQuery.ResumePosition,
  ) {
    writer.name("position")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.position)
  }
}
