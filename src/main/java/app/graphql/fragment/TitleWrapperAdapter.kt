/*
 * Converts the Title model, imported as Title2 and used for Item.title, by combining __typename
 * with a formatted text fragment that FormattedTextAdapter reads from the same object once the
 * reader is rewound.
 */
package app.graphql.fragment

import app.graphql.fragment.MultiPlanProductFragment.Title as Title2
import apollo.api.e0_2

object TitleWrapperAdapter : pb.a_2<Title2> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): Title2 {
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
    // A missing __typename key leaves typename null, so pb.f_2.a is called with the field name.
    // The fragment itself has no fallback.
    return Title2(
      __typename = typename ?: pb.f_2.a(reader, "__typename"),
      formattedTextFragment = formattedTextFragment
    )
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: e0_2, value: Title2) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    FormattedTextAdapter.toJson(writer, customScalarAdapters, value.formattedTextFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
