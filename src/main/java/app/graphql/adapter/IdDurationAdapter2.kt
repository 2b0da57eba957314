/*
 * Converts Video6 of PlayerMetadataByAssetIdQuery to and from JSON with two fields: a required id
 * and an optional integer duration.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import app.graphql.query.PlayerMetadataByAssetIdQuery.Video6

object IdDurationAdapter2 : Adapter<Video6> {
  private val RESPONSE_NAMES = listOf("id", "duration")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Video6 {
    var id: String? = null
    var duration: Int? = null
    // A repeated key overwrites the earlier value, and any selectName result other than 0 or 1
    // ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> duration = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // id must have appeared or missingField throws; duration stays null when it is absent or null
    // in the JSON.
    return Video6(
      id = id ?: Assertions.missingField(reader, "id"),
      duration = duration
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Video6,
  ) {
    // Only the fields are written here, because the caller opens and closes the object.
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("duration")
    Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
  }
}
