/*
 * Converts an AccentColor of CompilationFragment between JSON and objects. Only __typename is read
 * directly, and AccentColorFragmentAdapter then reads the same object again for the nested
 * fragment. On writing, that adapter appends its fields right after __typename in one object.
 */
package app.graphql.response

import app.graphql.response.CompilationFragment.AccentColor

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import tb.JsonReader
import tb.JsonWriter
import apollo.api.missingField

object TypenameAdapter2 : Adapter<AccentColor> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccentColor {
    var __typename: String? = null

    // With a single expected name, any index other than 0 ends the scan.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // The fragment is read from the same object, so the reader goes back to its start
    reader.rewind()
    val accentColorFragment = AccentColorFragmentAdapter.fromJson(reader, customScalarAdapters)

    // A response without __typename fails here instead of building an AccentColor.
    return AccentColor(
        __typename = __typename ?: missingField(reader, "__typename"),
        _accentColorFragment = accentColorFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AccentColor
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    AccentColorFragmentAdapter.toJson(writer, customScalarAdapters, value._accentColorFragment)
  }
}
