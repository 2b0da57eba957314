/*
 * Handles MultiPlanProductFragment.Description in JSON. It keeps the __typename from its own short
 * loop and delegates every remaining field to FormattedTextAdapter as an embedded fragment. On
 * reading, the typename is checked only after the fragment is built. On writing, __typename comes
 * first, followed by the fragment's fields with no nesting key.
 */
package app.graphql.fragment

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object TypedTextBlockAdapter : a_2<MultiPlanProductFragment.Description> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2):
      MultiPlanProductFragment.Description {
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
    // Coming after the fragment parse, this check means a response lacking __typename fails only
    // once the text fields have been consumed.
    if (typename == null) {
      pb.f_2.a(reader, "__typename")
    }
    return MultiPlanProductFragment.Description(
      __typename = typename,
      formattedTextFragment = formattedTextFragment
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    value: MultiPlanProductFragment.Description
  ) {
    writer.G("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    FormattedTextAdapter.toJson(writer, customScalarAdapters, value.formattedTextFragment)
  }
}
