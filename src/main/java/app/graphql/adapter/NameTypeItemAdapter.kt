/*
 * Converts GetEpisodeByIdQuery.Genre1, made of two optional strings, name and type, to and from
 * JSON. fromJson fills whichever keys it finds and leaves the rest null, so {"type": "x"} yields
 * Genre1(name = null, type = "x"). toJson always writes both keys in list order.
 */
package app.graphql.adapter

import app.graphql.query.GetEpisodeByIdQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter2

object NameTypeItemAdapter : Adapter<GetEpisodeByIdQuery.Genre1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEpisodeByIdQuery.Genre1 {
      var name: String? = null
      var type: String? = null
      while (true) {
        // selectName returns the position in RESPONSE_NAMES; anything other than 0 or 1 ends the
        // loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetEpisodeByIdQuery.Genre1(
        name = name,
        type = type
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: GetEpisodeByIdQuery.Genre1,
    ) {
      writer.name("name")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("type")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }

    private val RESPONSE_NAMES: List<String> = listOf("name", "type")
  }
