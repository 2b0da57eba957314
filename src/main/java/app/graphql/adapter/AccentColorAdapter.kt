/*
 * Converts a Logo with two required strings, accentColor and url, between JSON and the
 * WatchNextQuery model. fromJson loops over field names matched against RESPONSE_NAMES and stores
 * each value, then builds the Logo. toJson writes both fields in the same order.
 */
package app.graphql.adapter

import app.graphql.query.WatchNextQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import json.JsonReader
import json.JsonWriter2

object AccentColorAdapter : Adapter<WatchNextQuery.Logo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WatchNextQuery.Logo {
      var accentColor: String? = null
      var url: String? = null
      while (true) {
        // selectName gives the position of the current name in RESPONSE_NAMES, so 0 is accentColor
        // and 1 is url; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> accentColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return WatchNextQuery.Logo(
        accentColor = accentColor ?: FieldErrors.missingField(reader, "accentColor"),
        url = url ?: FieldErrors.missingField(reader, "url")
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: WatchNextQuery.Logo,
    ) {
      writer.name("accentColor")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.accentColor)
      writer.name("url")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_NAMES: List<String> = listOf("accentColor", "url")
  }
