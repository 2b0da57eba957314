/*
 * Converts a movie genre of a single-block query, a pair of optional strings called name and type,
 * between JSON and SingleBlockQuery.MovieGenre.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import app.graphql.query.SingleBlockQuery
import json.JsonReader
import json.JsonWriter2

object NamedTypeAdapter : Adapter<SingleBlockQuery.MovieGenre> {
  private val RESPONSE_NAMES = listOf("name", "type")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleBlockQuery.MovieGenre {
    var name: String? = null
    var type: String? = null
    while (true) {
      // Index 0 fills name and 1 fills type, matching RESPONSE_NAMES; if a name repeats, its last
      // value wins, and a missing one stays null.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> type = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SingleBlockQuery.MovieGenre(
        name = name,
        type = type
    )
  }

  override fun toJson(
    writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: SingleBlockQuery.MovieGenre,
  ) {
    // Both names are written even when their values are null.
    writer.name("name")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("type")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
