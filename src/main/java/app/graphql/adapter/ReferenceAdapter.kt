/*
 * Converts a SportsCompetition, whose only field is a required id, to and from JSON. fromJson
 * keeps the last id read until selectName reports no listed name. toJson writes that id into an
 * object the caller has already opened.
 */
package app.graphql.adapter

import app.graphql.query.LandingPageQuery.SportsCompetition
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import apollo.api.missingField
import tb.JsonReader
import tb.JsonWriter

object ReferenceAdapter : Adapter<SportsCompetition> {
  private val RESPONSE_NAMES = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportsCompetition {
    var id: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField cannot return, so id reaches the constructor as non-null.
    if (id == null) {
      missingField(reader, "id")
    }
    return SportsCompetition(id = id)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SportsCompetition,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
