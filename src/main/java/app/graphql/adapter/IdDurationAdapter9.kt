/*
 * Maps the id and duration fields of a PlayerMetadataByAssetIdQuery.Video3 to and from JSON, with
 * id required and duration optional.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.missingValue

public object IdDurationAdapter9 : Adapter<PlayerMetadataByAssetIdQuery.Video3> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "duration")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerMetadataByAssetIdQuery.Video3 {
    var id: String? = null
    var duration: Int? = null
    // Keeps reading names until selectName returns an index other than 0 or 1, so the two fields
    // may come in either order.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> duration = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If no id field was read, parsing fails here with the missingValue error, while an unread
    // duration is allowed to stay null.
    if (id == null) {
      throw missingValue(reader, "id")
    }
    return PlayerMetadataByAssetIdQuery.Video3(
      id = id,
      duration = duration
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerMetadataByAssetIdQuery.Video3) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("duration")
    // duration is written even when null, so the output always has both keys.
    Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
  }
}
