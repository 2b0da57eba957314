/*
 * Converts a CompilationItemFragment.AccentColor to and from JSON as a __typename string plus the
 * fields that AccentColorFragmentAdapter reads from the same object. Reading has two passes: one
 * for __typename, then a rewind and a second pass by AccentColorFragmentAdapter. Writing emits no
 * object start or end, so the caller must already have opened the object.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors.missingField
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter2

public object CompilationItemAdapter : Adapter<CompilationItemFragment.AccentColor> {
  /**
   * Index 0 in this list matches the single case in the selectName switch.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  public override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompilationItemFragment.AccentColor {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment adapter needs its own pass over every field, so the reader goes back to the
    // start of the object.
    reader.rewind()
    val accentColorFragment = AccentColorFragmentAdapter.fromJson(reader, customScalarAdapters)
    if (typename == null) {
      missingField(reader, "__typename")
    }
    return CompilationItemFragment.AccentColor(
      __typename = typename,
      _accentColorFragment = accentColorFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CompilationItemFragment.AccentColor,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    AccentColorFragmentAdapter.toJson(writer, customScalarAdapters, value._accentColorFragment)
  }
}
