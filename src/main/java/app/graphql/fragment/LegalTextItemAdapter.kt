/*
 * Builds a LegalText1, the element type of a variant's legalTexts list, from JSON. It takes
 * __typename first and then, after rewinding, hands the same object to
 * AudienceTextFragmentAdapter. toJson writes __typename and lets that adapter append its fields.
 * Unlike LegalText, the payload here is an audience text fragment rather than formatted text.
 */
package app.graphql.fragment

import app.graphql.fragment.MultiPlanProductFragment.LegalText1

import apollo.api.e0_2

object LegalTextItemAdapter : pb.a_2<LegalText1> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): LegalText1 {
    var typename: String? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // rewinds the reader so the fragment adapter reads the same object
    reader.z()
    val audienceTextFragment = AudienceTextFragmentAdapter.fromJson(reader, customScalarAdapters)
    return LegalText1(
      __typename = typename ?: pb.f_2.a(reader, "__typename"),
      audienceTextFragment = audienceTextFragment
    )
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: e0_2, value: LegalText1) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    AudienceTextFragmentAdapter.toJson(writer, customScalarAdapters, value.audienceTextFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
