/*
 * Reads and writes the series logo as a flat JSON object with three required string fields: id,
 * url and accentColor.
 */
package app.graphql.adapter

import app.graphql.query.GetSeriesQuery
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import apollo.api.StringAdapter
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

object ColoredLinkAdapter : Adapter<GetSeriesQuery.Logo> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): GetSeriesQuery.Logo {
    var id: String? = null
    var url: String? = null
    var accentColor: String? = null
    // Keys may arrive in any order; selectName maps each to its index in RESPONSE_NAMES, e.g.
    // "url" to 1, and the loop stops on any other result.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> accentColor = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A null left after the loop means the key never arrived or held null; either way the parse
    // fails here or at the matching !! below.
    if (id == null) {
      FieldErrors.missingField(reader, "id")
    }
    if (url == null) {
      FieldErrors.missingField(reader, "url")
    }
    if (accentColor == null) {
      FieldErrors.missingField(reader, "accentColor")
    }
    return GetSeriesQuery.Logo(
        id = id!!,
        url = url!!,
        accentColor = accentColor!!
      )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetSeriesQuery.Logo
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("accentColor")
    StringAdapter.toJson(writer, customScalarAdapters, value.accentColor)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "url",
    "accentColor"
  )
}
