/*
 * Converts a cast entry of PlayerMetadataByAssetIdQuery, which holds only a required name string,
 * between JSON and PlayerMetadataByAssetIdQuery.Cast1.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import json.JsonReader
import json.JsonWriter

object NameAdapter5 : Adapter<PlayerMetadataByAssetIdQuery.Cast1> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerMetadataByAssetIdQuery.Cast1 {
    var name: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A cast object with no "name" key leaves name null, and that case is passed to
    // FieldErrors.missingField together with the reader.
    if (name == null) {
      FieldErrors.missingField(reader, "name")
    }

    return PlayerMetadataByAssetIdQuery.Cast1(name)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: PlayerMetadataByAssetIdQuery.Cast1) {
    writer.name("name")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
  }

  private val RESPONSE_NAMES: List<String> = listOf("name")
}
