/*
 * Reads and writes a PlaylistAgeRating made of a __typename string plus an age-rating fragment
 * parsed from the same reader. fromJson reads __typename in a loop, calls reader.z(), hands the
 * reader to the fragment adapter and only then requires __typename. toJson writes __typename and
 * then lets the fragment adapter write its part.
 */
package app.graphql.response

import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter

@Suppress("CanBeVal", "LocalVariableName", "UnnecessaryVariable")
object AgeRatingWrapperAdapter2 : pb.a_2<PlaylistFragment2.PlaylistAgeRating> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): PlaylistFragment2.PlaylistAgeRating {
    var __typename: String? = null
    loop@while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    reader.z()
    // The nested adapter reads with the same reader and scalar adapters, after reader.z().
    val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
    // This check runs after the nested read, so a missing __typename surfaces only once the
    // fragment has been parsed.
    if(__typename == null) pb.f_2.a(reader, "__typename")
    return PlaylistFragment2.PlaylistAgeRating(__typename, ageRatingFragment)
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: PlaylistFragment2.PlaylistAgeRating,
  ) {
        writer.G("__typename")
            pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
          AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
      }
}
