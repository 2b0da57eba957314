/*
 * Reads and writes the Video object of GetSportsMatchHighlightsQuery: a required id, an optional
 * list of licenses with each entry parsed by TypeDateRangeAdapter, and an optional duration.
 * License is imported under the alias TypeDateRange, so both names mean the same class.
 */
package app.graphql.adapter

import app.graphql.query.GetSportsMatchHighlightsQuery.License as TypeDateRange
import app.graphql.query.GetSportsMatchHighlightsQuery.Video
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.missingField

object LicenseInfoAdapter : Adapter<Video> {
  private val RESPONSE_NAMES = listOf("id", "licenses", "duration")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Video {
    var id: String? = null
    var licenses: List<TypeDateRange?>? = null
    var duration: Int? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        // There are two layers of nullability: the whole list may be null or absent, and each
        // entry in it may be null, so a list like [null, {...}] keeps its null entry.
        1 -> licenses =
          Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TypeDateRangeAdapter))))
            .fromJson(reader, customScalarAdapters)
        2 -> duration = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only id must have been read; licenses and duration fall back to null.
    return Video(
      id = id ?: missingField(reader, "id"),
      licenses = licenses,
      duration = duration,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Video) {
    writer.name("id")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("licenses")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TypeDateRangeAdapter))))
      .toJson(writer, customScalarAdapters, value.licenses)
    writer.name("duration")
    Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
  }
}
