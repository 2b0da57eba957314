/*
 * Converts a WatchNextQuery.Brand between its JSON object form and the Kotlin value. fromJson
 * fills one local per known field as names arrive in any order, then checks the required ones, and
 * toJson writes all six fields back in a fixed order. The nested livestream and logo objects are
 * handed to ChannelAdapter and AccentColorAdapter, so their shapes are set there.
 */
package app.graphql.adapter

import app.graphql.query.WatchNextQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.missingValue

public object ChannelInfoAdapter : Adapter<WatchNextQuery.Brand> {
  /**
   * Order matters here: selectName reports a field by its index in this list, so each when branch
   * in fromJson must keep the same position as its name.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "hasVodContent", "livestream", "logo", "title", "path")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WatchNextQuery.Brand {
    var id: String? = null
    var hasVodContent: Boolean? = null
    var livestream: WatchNextQuery.Livestream? = null
    var logo: WatchNextQuery.Logo? = null
    var title: String? = null
    var path: String? = null
    // The loop runs until selectName gives an index with no branch. A field seen twice keeps the
    // later value, because each branch simply overwrites its local.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> hasVodContent = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> livestream = Adapters.nullable(Adapters.fromAdapter(ChannelAdapter)).fromJson(reader, customScalarAdapters)
        3 -> logo = Adapters.fromAdapter(AccentColorAdapter).fromJson(reader, customScalarAdapters)
        4 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> path = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id, logo and title are required, so a response lacking any of them fails here instead of
    // building a Brand. hasVodContent, livestream and path may stay null.
    if (id == null) {
      throw missingValue(reader, "id")
    }
    if (logo == null) {
      throw missingValue(reader, "logo")
    }
    if (title == null) {
      throw missingValue(reader, "title")
    }
    return WatchNextQuery.Brand(
      id = id,
      hasVodContent = hasVodContent,
      livestream = livestream,
      logo = logo,
      title = title,
      path = path
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WatchNextQuery.Brand) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("hasVodContent")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasVodContent)
    writer.name("livestream")
    // A null livestream goes through the nullable wrapper and is written as JSON null, so the key
    // is always present in the output.
    Adapters.nullable(Adapters.fromAdapter(ChannelAdapter)).toJson(writer, customScalarAdapters, value.livestream)
    writer.name("logo")
    Adapters.fromAdapter(AccentColorAdapter).toJson(writer, customScalarAdapters, value.logo)
    writer.name("title")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("path")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
  }
}
