/*
 * Converts the resume position of an episode fetched by id, one required integer field, between
 * JSON and GetEpisodeByIdQuery.ResumePosition.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import app.graphql.query.GetEpisodeByIdQuery
import json.JsonReader
import json.JsonWriter2

object ResumePositionAdapter : Adapter<GetEpisodeByIdQuery.ResumePosition> {
  private val RESPONSE_NAMES = listOf("position")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEpisodeByIdQuery.ResumePosition {
    var position: Int? = null
    // The loop fills position while selectName returns 0 and stops at any other result; a missing
    // position is then reported through FieldErrors.missingField rather than defaulted.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> position = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetEpisodeByIdQuery.ResumePosition(
        position = position ?: FieldErrors.missingField(reader, "position")
    )
  }

  override fun toJson(
    writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters,
    value: GetEpisodeByIdQuery.ResumePosition,
  ) {
    writer.name("position")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.position)
  }
}
