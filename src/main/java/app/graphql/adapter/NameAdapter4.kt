/*
 * Converts the Language object of GetSeriesQuery, which holds a single optional name, between JSON
 * and Language.
 */
package app.graphql.adapter

import app.graphql.query.GetSeriesQuery.Language
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

object NameAdapter4 : Adapter<Language> {
  private val RESPONSE_NAMES = listOf("name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Language {
    var name: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // An absent name and a JSON-null name both end as null, so fromJson does not fail on a
        // missing name, and toJson writes an explicit null back.
        0 -> name = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Language(
      name = name
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Language) {
    writer.name("name")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
