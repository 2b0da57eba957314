/*
 * Maps a Headline between JSON and the model in two passes: the loop picks up only __typename, the
 * reader is rewound, and FormattedTextAdapter parses the same object into formattedTextFragment.
 * toJson mirrors this by writing __typename and then letting FormattedTextAdapter add its fields
 * to the same object.
 */
package app.graphql.fragment

import app.graphql.fragment.MultiPlanProductFragment.Headline

import apollo.api.e0_2

object HeadlineAdapter : pb.a_2<Headline> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): Headline {
    var typename: String? = null
    while (true) {
      // Case 0 is the position of __typename in RESPONSE_NAMES, and any other result leaves the
      // loop.
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // rewinds the reader so the fragment adapter reads the same object
    reader.z()
    val formattedTextFragment = FormattedTextAdapter.fromJson(reader, customScalarAdapters)
    return Headline(
      __typename = typename ?: pb.f_2.a(reader, "__typename"),
      formattedTextFragment = formattedTextFragment
    )
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: e0_2, value: Headline) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    FormattedTextAdapter.toJson(writer, customScalarAdapters, value.formattedTextFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
