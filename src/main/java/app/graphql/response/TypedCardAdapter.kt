/*
 * Reads and writes a ChannelTeaserFragment.TeaserColor as __typename plus the fields
 * AccentColorFragmentAdapter takes from the same object, the same structure used for
 * CompilationItemFragment.AccentColor. When reading, the loop stops at the first selectName result
 * other than 0, and the reader is rewound for the fragment pass. When writing, __typename comes
 * before the accent color fields.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors.missingField
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter2

public object TypedCardAdapter : Adapter<ChannelTeaserFragment.TeaserColor> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  public override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelTeaserFragment.TeaserColor {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without this rewind, AccentColorFragmentAdapter would begin where the loop stopped and could
    // miss fields.
    reader.rewind()
    val accentColorFragment = AccentColorFragmentAdapter.fromJson(reader, customScalarAdapters)
    // If no __typename was seen, missingField is called after the color fragment has been parsed.
    if (typename == null) {
      missingField(reader, "__typename")
    }
    return ChannelTeaserFragment.TeaserColor(
      __typename = typename,
      _accentColorFragment = accentColorFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChannelTeaserFragment.TeaserColor,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    AccentColorFragmentAdapter.toJson(writer, customScalarAdapters, value._accentColorFragment)
  }
}
