/*
 * Converts the id-and-duration object of a PlayerMetadataByAssetIdQuery response to and from a
 * Video4 value. fromJson reads the two keys in any order and requires id, and toJson writes both
 * keys into an object the caller has already opened.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery
import apollo.api.Adapter
import apollo.api.Adapters.NullableIntAdapter
import apollo.api.Adapters.StringAdapter
import apollo.api.Assertions.missingField
import apollo.api.CustomScalarAdapters
import java.io.IOException
import json.JsonReader
import json.JsonWriter

internal object DurationItemAdapter : Adapter<PlayerMetadataByAssetIdQuery.Video4> {
  private val RESPONSE_KEYS = listOf("id", "duration")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerMetadataByAssetIdQuery.Video4 {
    var id: String? = null
    var duration: Int? = null
    while (true) {
      // The result of selectName is used as an index into RESPONSE_KEYS, so the branch numbers
      // must stay in the same order as that list. Any other result ends the loop.
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (id == null) {
      missingField(reader, "id")
    }
    return PlayerMetadataByAssetIdQuery.Video4(id, duration)
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerMetadataByAssetIdQuery.Video4) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("duration")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
  }
}
