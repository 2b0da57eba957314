/*
 * Reads and writes a LegalText by pairing its __typename with a FormattedTextAdapter fragment
 * parsed from the same JSON object. fromJson scans for __typename, rewinds and then delegates,
 * while toJson writes __typename before the fragment's fields.
 */
package app.graphql.fragment

import app.graphql.fragment.MultiPlanProductFragment.LegalText

import apollo.api.e0_2

object LegalTextAdapter : pb.a_2<LegalText> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): LegalText {
    var typename: String? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // rewinds the reader so the fragment adapter reads the same object
    reader.z()
    val formattedTextFragment = FormattedTextAdapter.fromJson(reader, customScalarAdapters)
    // If __typename never appeared, typename is still null and pb.f_2.a is called with the field
    // name instead.
    return LegalText(
      __typename = typename ?: pb.f_2.a(reader, "__typename"),
      formattedTextFragment = formattedTextFragment
    )
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: e0_2, value: LegalText) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    FormattedTextAdapter.toJson(writer, customScalarAdapters, value.formattedTextFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
