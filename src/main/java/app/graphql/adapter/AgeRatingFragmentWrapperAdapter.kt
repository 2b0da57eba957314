/*
 * Converts the episode query's AgeRating to and from JSON with the same two-pass pattern. The
 * reader scans for `__typename`, rewinds, and gives the whole object to the AgeRatingFragment
 * adapter. The writer emits the name and then the fragment's fields into that same object.
 */
package app.graphql.adapter

import app.graphql.query.GetEpisodeByIdQuery
import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter

object AgeRatingFragmentWrapperAdapter: pb.a_2<GetEpisodeByIdQuery.AgeRating> {
  private val FIELD_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      GetEpisodeByIdQuery.AgeRating {
    var __typename: String? = null
    while(true) {
      when(reader.b2(FIELD_NAMES)) {
        // Only index 0, the position of "__typename", has a branch; every other result stops the
        // loop.
        0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment
    reader.z()
    val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader,
        customScalarAdapters)
    if (__typename == null) {
      pb.f_2.a(reader,"__typename")
    }
    return GetEpisodeByIdQuery.AgeRating(__typename, ageRatingFragment)
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: GetEpisodeByIdQuery.AgeRating
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    // Runs after the type name is written, so the fragment's fields follow `__typename` inside one
    // JSON object rather than a nested one.
    AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters,
        value.ageRatingFragment)
  }
}
