/*
 * Maps the Brand of PlayerMetadataByAssetIdQuery, a required title and an optional path, to and
 * from JSON.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery.Brand
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.missingField

object TitlePathAdapter5 : Adapter<Brand> {
  private val RESPONSE_NAMES = listOf("title", "path")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Brand {
    var title: String? = null
    var path: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Title goes through the non-null string adapter and path through the nullable one,
        // matching the non-null title and nullable path of Brand.
        0 -> title = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        1 -> path = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A response without title reaches missingField; one without path builds a Brand whose path is
    // null.
    return Brand(
      title = title ?: missingField(reader, "title"),
      path = path,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Brand) {
    writer.name("title")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("path")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
  }
}
