/*
 * Reads and writes MultiPlanProductFragment.DisplayText1, the display text that
 * QuantifiedTextAdapter parses for a billing period. The JSON carries a __typename, read by the
 * loop, and the fields of a FormattedText fragment, read next by FormattedTextAdapter. The
 * typename is required but is checked only after the fragment has been read.
 */
package app.graphql.fragment

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object TypedTextItemAdapter : a_2<MultiPlanProductFragment.DisplayText1> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2):
      MultiPlanProductFragment.DisplayText1 {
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
    if (typename == null) {
      pb.f_2.a(reader, "__typename")
    }
    return MultiPlanProductFragment.DisplayText1(
      __typename = typename,
      formattedTextFragment = formattedTextFragment
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    value: MultiPlanProductFragment.DisplayText1
  ) {
    writer.G("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields are written directly after __typename into the object already open,
    // not under a separate key.
    FormattedTextAdapter.toJson(writer, customScalarAdapters, value.formattedTextFragment)
  }
}
