package app.graphql.fragment

import app.graphql.fragment.MultiPlanProductFragment.VariantsHeadline

import apollo.api.e0_2

/**
 * Reads __typename, then rewinds and reads the FormattedTextAdapter fragment from the same object,
 * so both halves of VariantsHeadline come from one JSON object.
 */
object HeadingAdapter : pb.a_2<VariantsHeadline> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): VariantsHeadline {
    var typename: String? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.z()
    val formattedTextFragment = FormattedTextAdapter.fromJson(reader, customScalarAdapters)
    return VariantsHeadline(
      __typename = typename ?: pb.f_2.a(reader, "__typename"),
      formattedTextFragment = formattedTextFragment
    )
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: e0_2, value: VariantsHeadline) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    FormattedTextAdapter.toJson(writer, customScalarAdapters, value.formattedTextFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
