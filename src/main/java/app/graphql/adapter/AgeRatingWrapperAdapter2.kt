/*
 * Maps the series query's age-rating object to and from JSON. fromJson reads __typename first,
 * then the shared AgeRatingFragment adapter parses the same object a second time. toJson writes
 * __typename and then the fragment's fields into that same object.
 */
package app.graphql.adapter

import app.graphql.query.GetSeriesQuery.AgeRating as AgeRating2

import app.graphql.query.GetSeriesQuery.AgeRating
import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter

object AgeRatingWrapperAdapter2 : pb.a_2<AgeRating2> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): AgeRating2 {
    var __typename: String? = null
    loop@while (true) {
      // Only index 0, the position of "__typename" in RESPONSE_NAMES, is handled, and any other
      // result from reader.b2 ends this first pass.
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Rewind to parse the same object as the fragment
    reader.z()
    val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader,
        customScalarAdapters)
    // The model needs a non-null __typename, so when none was read, the result of pb.f_2.a for
    // "__typename" is used instead.
    return AgeRating2(
      __typename = __typename ?: pb.f_2.a(reader, "__typename"),
      ageRatingFragment = ageRatingFragment
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: AgeRating2,
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer,
        customScalarAdapters, value.ageRatingFragment)
  }
}
