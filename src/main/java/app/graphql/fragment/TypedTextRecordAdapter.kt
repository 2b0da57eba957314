/*
 * Reads and writes MultiPlanProductFragment.Headline1, the headline that HeadlineItemsAdapter
 * parses for benefits. The JSON holds a __typename, gathered by the loop, and the fields of an
 * embedded FormattedText fragment, which FormattedTextAdapter reads afterwards. The typename is
 * required, and its absence is reported only after the fragment is complete.
 */
package app.graphql.fragment

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object TypedTextRecordAdapter : a_2<MultiPlanProductFragment.Headline1> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2):
      MultiPlanProductFragment.Headline1 {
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
    return MultiPlanProductFragment.Headline1(
      __typename = typename,
      formattedTextFragment = formattedTextFragment
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    value: MultiPlanProductFragment.Headline1
  ) {
    writer.G("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    // No key precedes this call, so the fragment's three text fields share the object with
    // __typename.
    FormattedTextAdapter.toJson(writer, customScalarAdapters, value.formattedTextFragment)
  }
}
