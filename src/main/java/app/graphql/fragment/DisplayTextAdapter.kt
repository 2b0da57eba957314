/*
 * Converts AudienceTextFragment.DisplayText to and from JSON. The typename is read by its own
 * loop, and the object's other fields are handed to FormattedTextAdapter as an embedded fragment.
 * Writing mirrors this: it emits __typename and then the fragment's fields, and opens or closes no
 * object of its own.
 */
package app.graphql.fragment

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object DisplayTextAdapter : a_2<AudienceTextFragment.DisplayText> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2):
      AudienceTextFragment.DisplayText {
    var typename: String? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The remaining fields of this object belong to the embedded fragment
    reader.z()
    val formattedTextFragment = FormattedTextAdapter.fromJson(reader, customScalarAdapters)
    // This check runs only after the fragment is parsed, so a missing __typename is reported after
    // the formatted text has already been read.
    if (typename == null) {
      pb.f_2.a(reader, "__typename")
    }
    return AudienceTextFragment.DisplayText(
      __typename = typename,
      formattedTextFragment = formattedTextFragment
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    value: AudienceTextFragment.DisplayText
  ) {
    writer.G("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    FormattedTextAdapter.toJson(writer, customScalarAdapters, value.formattedTextFragment)
  }
}
