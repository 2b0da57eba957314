/*
 * Reads and writes a brand logo as a flat JSON object of three required strings: id, url and
 * accentColor. fromJson fills its locals from the keys in whatever order they arrive and checks
 * them afterwards. toJson writes the keys in the fixed RESPONSE_NAMES order.
 */
package app.graphql.adapter

import app.graphql.query.BrandFragment.Logo
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

object BrandingAdapter : Adapter<Logo> {
  /**
   * A name's position in this list is the number selectName returns for it. Reordering the list
   * means renumbering the when branches to match.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "url",
      "accentColor"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logo {
    var id: String? = null
    var url: String? = null
    var accentColor: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> accentColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The three checks follow the loop so that keys may come in any order. Each local that is
    // still null is passed to FieldErrors.missingField by its key name.
    if (id == null) {
      FieldErrors.missingField(reader, "id")
    }
    if (url == null) {
      FieldErrors.missingField(reader, "url")
    }
    if (accentColor == null) {
      FieldErrors.missingField(reader, "accentColor")
    }
    return Logo(
    
      id = id,
      url = url,
      accentColor = accentColor
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Logo,
  ) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("url")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("accentColor")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.accentColor)
  }
}
