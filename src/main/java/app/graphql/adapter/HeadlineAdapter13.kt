/*
 * Maps the OnStandardLane2 selection of LandingPageQuery, a headline and an id, to and from JSON,
 * with id required and headline optional.
 */
package app.graphql.adapter

import app.graphql.query.LandingPageQuery.OnStandardLane2
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.missingField

object HeadlineAdapter13 : Adapter<OnStandardLane2> {
  private val RESPONSE_NAMES = listOf("headline", "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnStandardLane2 {
    var headline: String? = null
    var id: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // If a key appears twice, the later value overwrites the earlier one.
        0 -> headline = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only id is checked here: if no id key was read, missingField takes the place of a null,
    // while a missing headline stays null and is written back as an explicit null.
    return OnStandardLane2(
      headline = headline,
      id = id ?: missingField(reader, "id"),
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnStandardLane2) {
    writer.name("headline")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
    writer.name("id")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
