/*
 * Converts a Genre of the type imported as GetCompilationDetailsQuery, which holds optional name
 * and type strings. Both fields are nullable, so fromJson never calls a missing-field check, and
 * an empty object gives Genre(name = null, type = null). toJson writes both keys every time, in
 * RESPONSE_NAMES order.
 */
package app.graphql.adapter

import app.graphql.query.BrandFragment as GetCompilationDetailsQuery
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.Adapters
import json.JsonReader
import json.JsonWriter2

object NameTypeAdapter : Adapter<GetCompilationDetailsQuery.Genre> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCompilationDetailsQuery.Genre {
      var name: String? = null
      var type: String? = null
      while (true) {
        // Index 0 is "name" and 1 is "type"; any other result stops reading.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCompilationDetailsQuery.Genre(
        name = name,
        type = type
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCompilationDetailsQuery.Genre,
    ) {
      writer.name("name")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("type")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }

    private val RESPONSE_NAMES: List<String> = listOf("name", "type")
  }
