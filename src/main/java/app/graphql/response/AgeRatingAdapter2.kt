/*
 * Reads and writes ExtraFragment2.AgeRating2 in two parts: __typename is handled here, and the
 * rest goes through AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment on the same reader or
 * writer.
 */
package app.graphql.response

import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter

object AgeRatingAdapter2 : pb.a_2<ExtraFragment2.AgeRating2> {
  private val typenameOnly = listOf("__typename")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      ExtraFragment2.AgeRating2 {
    var typename: kotlin.String? = null
    while (true) {
      when (reader.b2(typenameOnly)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.z()
    val _ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
    // If b2 never returned 0, typename is still null, so the __typename value comes from pb.f_2.a
    // with the reader and the field name instead.
    return ExtraFragment2.AgeRating2(
      __typename = typename ?: pb.f_2.a(reader, "__typename"),
      ageRatingFragment = _ageRatingFragment
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: ExtraFragment2.AgeRating2
  ) {

    // The fragment adapter gets the same writer with no key of its own, so its output directly
    // follows the typename value.
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
  }
}
