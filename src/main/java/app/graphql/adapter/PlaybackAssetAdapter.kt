/*
 * Maps the video of GetNextEpisodeQuery to and from JSON. It carries an optional duration, a
 * required id, and optional lists of licenses and markers whose entries are handled by
 * DateRangeResponseAdapter and TimeRangeAdapter. fromJson collects the fields, checks id, then
 * strips null list entries; toJson writes all four names back.
 */
package app.graphql.adapter

import app.graphql.query.GetNextEpisodeQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import json.JsonReader
import json.JsonWriter

object PlaybackAssetAdapter : Adapter<GetNextEpisodeQuery.Video> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNextEpisodeQuery.Video {
    var duration: Int? = null
    var id: String? = null
    var licenses: List<GetNextEpisodeQuery.License?>? = null
    var markers: List<GetNextEpisodeQuery.Marker?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // duration uses the nullable int adapter, so a JSON null and an absent field both leave it
        // null.
        0 -> duration = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        // There are three layers: the list itself may be null, its entries may be null, and each
        // non-null entry is an object.
        2 -> licenses = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(
          DateRangeResponseAdapter)))).fromJson(reader, customScalarAdapters)
        3 -> markers = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(
          TimeRangeAdapter)))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    if (id == null) {
      FieldErrors.missingField(reader, "id")
    }

    // With ?., a missing list stays null while a present one loses its null entries: markers [m1,
    // null, m2] becomes [m1, m2].
    return GetNextEpisodeQuery.Video(duration, id, licenses?.filterNotNull(), markers?.filterNotNull())
  }

  override fun toJson(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, value: GetNextEpisodeQuery.Video) {
    writer.name("duration")
    Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)

    writer.name("id")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("licenses")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(
      DateRangeResponseAdapter)))).toJson(writer, customScalarAdapters, value.licenses)

    writer.name("markers")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(
      TimeRangeAdapter)))).toJson(writer, customScalarAdapters, value.markers)
  }

  private val RESPONSE_NAMES: List<String> = listOf("duration", "id", "licenses", "markers")
}
