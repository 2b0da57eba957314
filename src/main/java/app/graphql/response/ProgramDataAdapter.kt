/*
 * Builds a PlaylistColor by reading __typename, rewinding, and handing the same JSON object to
 * AccentColorFragmentAdapter for the AccentColorFragment it wraps. toJson writes __typename, then
 * lets that adapter append its keys to the same object.
 */
package app.graphql.response

import app.graphql.response.PlaylistFragment2.PlaylistColor

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import apollo.api.missingField
import tb.JsonReader
import tb.JsonWriter

public object ProgramDataAdapter : Adapter<PlaylistColor> {
  private val RESPONSE_KEYS = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlaylistColor {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The rewind lets AccentColorFragmentAdapter start from the object's first key after the
    // __typename scan.
    reader.rewind()
    val accentColorFragment: AccentColorFragment = AccentColorFragmentAdapter.fromJson(reader, customScalarAdapters)


    return PlaylistColor(
      __typename = typename ?: missingField(reader, "__typename"),
      _accentColorFragment = accentColorFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PlaylistColor) {
    // Neither begins nor ends an object, so the caller owns the surrounding braces.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)


    AccentColorFragmentAdapter.toJson(writer, customScalarAdapters, value._accentColorFragment)
  }
}
