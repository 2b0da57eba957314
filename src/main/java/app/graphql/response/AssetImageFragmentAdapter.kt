/*
 * Converts an image object's JSON to an AssetImageFragment and back, reading type through
 * EnumValueSixAdapter and url as a plain string. Both fields are required.
 */
package app.graphql.response

import app.adapters.EnumValueSixAdapter
import app.graphql.ImageType
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import apollo.api.missingField
import tb.JsonReader
import tb.JsonWriter

public object AssetImageFragmentAdapter : Adapter<AssetImageFragment> {
  private val FIELD_NAMES = listOf("type", "url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssetImageFragment {
    var type: ImageType? = null
    var url: String? = null

    // The loop stops when selectName returns anything but 0 or 1. If a key repeats, the later
    // value overwrites the earlier one.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> type = EnumValueSixAdapter.fromJson(reader, customScalarAdapters)
        1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return AssetImageFragment(
      type = type ?: missingField(reader, "type"),
      url = url ?: missingField(reader, "url")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AssetImageFragment) {
    // There is no beginObject or endObject here, so the caller must open and close the enclosing
    // object.
    writer.name("type")
    EnumValueSixAdapter.toJson(writer, customScalarAdapters, value.type)

    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
