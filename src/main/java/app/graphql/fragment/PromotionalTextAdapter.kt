/*
 * Reads and writes a PromotionalText, one element of a variant's promotionalTexts list, as
 * __typename plus an AudienceTextFragmentAdapter fragment taken from the same JSON object.
 * fromJson loops for __typename, rewinds the reader and then delegates. toJson writes __typename
 * first and the fragment's fields after it. It mirrors LegalTextItemAdapter apart from the model
 * type.
 */
package app.graphql.fragment

import app.graphql.fragment.MultiPlanProductFragment.PromotionalText

import apollo.api.e0_2

object PromotionalTextAdapter : pb.a_2<PromotionalText> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): PromotionalText {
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
    return PromotionalText(
      __typename = typename ?: pb.f_2.a(reader, "__typename"),
      audienceTextFragment = audienceTextFragment
    )
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: e0_2, value: PromotionalText) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    AudienceTextFragmentAdapter.toJson(writer, customScalarAdapters, value.audienceTextFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
