/*
 * Converts the top-level data object of SportTypeQuery, whose single field page is a union that
 * PageUnionAdapter reads and writes through a buffered, nullable wrapper.
 */
package app.graphql.adapter

import app.graphql.query.SportTypeQuery
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.nullable
import apollo.api.obj
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

public object PageDataAdapter : Adapter<SportTypeQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("page")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportTypeQuery.Data {
    // Unlike a required field, page has no missingField check, so if the key is absent the Data is
    // built with page null.
    var page: SportTypeQuery.Page? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> page =
            PageUnionAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return SportTypeQuery.Data(
      page = page
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SportTypeQuery.Data,
  ) {
    writer.name("page")
    // A null page is written through the nullable wrapper, so the key is always emitted even when
    // there is no page.
    PageUnionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.page)
  }
}
