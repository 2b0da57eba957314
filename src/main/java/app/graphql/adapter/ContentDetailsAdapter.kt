/*
 * Maps a livestream entry of the brands query to and from JSON across five keys. id and title are
 * required strings, and agofCode is an optional string. quality is an optional VideoQuality read
 * through VideoQualityAdapter, and externalIds is an optional nested object read through
 * ServiceIdsAdapter. fromJson collects the keys in any order and then checks only the required
 * pair. toJson writes all five keys each time, sending optional values through their Nullable
 * wrappers.
 */
package app.graphql.adapter

import app.adapters.VideoQualityAdapter
import app.graphql.VideoQuality
import app.graphql.query.BrandsQuery.ExternalIds
import app.graphql.query.BrandsQuery.Livestream
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

object ContentDetailsAdapter : Adapter<Livestream> {
  /**
   * Indices drive the when branches below: 0 is id, 1 agofCode, 2 title, 3 quality and 4
   * externalIds.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "agofCode",
      "title",
      "quality",
      "externalIds"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Livestream {
    var id: String? = null
    var agofCode: String? = null
    var title: String? = null
    var quality: VideoQuality? = null
    var externalIds: ExternalIds? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> agofCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // Wrapping VideoQualityAdapter in Adapters.Nullable lets the field take a JSON null and
        // leave quality null.
        3 -> quality =
            Adapters.Nullable(VideoQualityAdapter).fromJson(reader, customScalarAdapters)
        // The nested object is decoded by ServiceIdsAdapter through Adapters.Obj, with Nullable
        // outermost so that a null externalIds needs no inner read.
        4 -> externalIds =
            Adapters.Nullable(Adapters.Obj<ExternalIds>(app.graphql.adapter.ServiceIdsAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only id and title are checked. agofCode, quality and externalIds stay null without any error
    // when their keys are missing.
    if (id == null) {
      FieldErrors.missingField(reader, "id")
    }
    if (title == null) {
      FieldErrors.missingField(reader, "title")
    }
    return Livestream(
    
      id = id,
      agofCode = agofCode,
      title = title,
      quality = quality,
      externalIds = externalIds
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Livestream,
  ) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("agofCode")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.agofCode)
    writer.name("title")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("quality")
    Adapters.Nullable(VideoQualityAdapter).toJson(writer, customScalarAdapters, value.quality)
    writer.name("externalIds")
    Adapters.Nullable(Adapters.Obj<ExternalIds>(app.graphql.adapter.ServiceIdsAdapter)).toJson(writer, customScalarAdapters, value.externalIds)
  }
}
