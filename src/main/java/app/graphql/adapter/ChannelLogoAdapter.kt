/*
 * Converts Brand2, a channel brand of EpisodeListForSeasonQuery, to and from JSON. fromJson
 * collects the five known keys in one pass and then checks that id, title and logo were found,
 * while logoOpacity and path may be missing or null. toJson writes the five fields in the same
 * order and leaves the enclosing object to the caller.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import app.graphql.query.EpisodeListForSeasonQuery.Brand2
import app.graphql.query.EpisodeListForSeasonQuery.Logo

object ChannelLogoAdapter: Adapter<Brand2> {
  private val RESPONSE_NAMES = listOf("id", "title", "logo", "logoOpacity", "path")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Brand2 {
    var id: String? = null
    var title: String? = null
    var logo: Logo? = null
    var logoOpacity: Int? = null
    var path: String? = null
    // A repeated key keeps its last value, and the loop ends on any selectName result outside 0 to
    // 4.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // logo is read without a nullable wrapper, unlike logoOpacity and path, and is required
        // below.
        2 -> logo = Adapters.obj(UrlAdapter8).fromJson(reader, customScalarAdapters)
        3 -> logoOpacity = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
        4 -> path = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Assertions.missingField throws, so a Brand2 is built only when id, title and logo all
    // appeared.
    return Brand2(
      id = id ?: Assertions.missingField(reader, "id"),
      title = title ?: Assertions.missingField(reader, "title"),
      logo = logo ?: Assertions.missingField(reader, "logo"),
      logoOpacity = logoOpacity,
      path = path
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Brand2) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("logo")
    Adapters.obj(UrlAdapter8).toJson(writer, customScalarAdapters, value.logo)
    writer.name("logoOpacity")
    Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.logoOpacity)
    writer.name("path")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
  }

}
