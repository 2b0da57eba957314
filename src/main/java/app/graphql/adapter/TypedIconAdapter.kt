/*
 * Converts an image of the next-episode-of-episode query between JSON and
 * GetNextEpisodeOfEpisodeQuery.Image1. The image holds an ImageType enum, read by
 * EnumValueSixAdapter, plus url and accentColor strings. All three fields are required.
 */
package app.graphql.adapter

import app.adapters.EnumValueSixAdapter
import app.graphql.ImageType
import app.graphql.query.GetNextEpisodeOfEpisodeQuery
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import apollo.api.StringAdapter
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

object TypedIconAdapter : Adapter<GetNextEpisodeOfEpisodeQuery.Image1> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): GetNextEpisodeOfEpisodeQuery.Image1 {
    var type: ImageType? = null
    var url: String? = null
    var accentColor: String? = null
    while (true) {
      // Keys are matched by position in RESPONSE_NAMES in any order, e.g. "accentColor" yields 2;
      // a result outside 0 to 2 ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> type = EnumValueSixAdapter.fromJson(reader, customScalarAdapters)
        1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> accentColor = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each of the three checks fires for a key that was absent or null; the parse then fails there
    // or at the matching !! below.
    if (type == null) {
      FieldErrors.missingField(reader, "type")
    }
    if (url == null) {
      FieldErrors.missingField(reader, "url")
    }
    if (accentColor == null){
      FieldErrors.missingField(reader, "accentColor")
    }
    return GetNextEpisodeOfEpisodeQuery.Image1(
              `type` = type!!,
              url = url!!,
              accentColor = accentColor!!
          )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetNextEpisodeOfEpisodeQuery.Image1
  ) {
    // Keys are written in list order; all three model values are non-null, so no nullable wrapper
    // is used here.
    writer.name("type")
    EnumValueSixAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("accentColor")
      StringAdapter.toJson(writer, customScalarAdapters, value.accentColor)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "type",
    "url",
    "accentColor"
  )
}
