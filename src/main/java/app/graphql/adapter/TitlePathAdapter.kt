/*
 * Converts the brand attached to a next-episode query, which has an id, a title and an optional
 * path, between JSON and GetNextEpisodeQuery.Brand.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import app.graphql.query.GetNextEpisodeQuery
import json.JsonReader
import json.JsonWriter2

object TitlePathAdapter : Adapter<GetNextEpisodeQuery.Brand> {
  private val RESPONSE_NAMES = listOf("id", "title", "path")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNextEpisodeQuery.Brand {
    var id: String? = null
    var title: String? = null
    var path: String? = null
    while (true) {
      // Names can arrive in any order; each index matches RESPONSE_NAMES, so 0 sets id, 1 sets
      // title and 2 sets path, and a repeated name overwrites the earlier value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> path = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id and title must have been read, or they are passed to FieldErrors.missingField; path may
    // be absent or null and then stays null.
    return GetNextEpisodeQuery.Brand(
        id = id ?: FieldErrors.missingField(reader, "id"),
        title = title ?: FieldErrors.missingField(reader, "title"),
        path = path
    )
  }

  override fun toJson(
    writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters,
    value: GetNextEpisodeQuery.Brand,
  ) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("path")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
  }
}
