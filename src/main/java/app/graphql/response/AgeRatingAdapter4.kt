/*
 * Maps an age-rating JSON object to AgeRating2 and back. fromJson reads __typename in a loop that
 * runs while reader.b2 returns 0. After reader.z(), it lets
 * AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment read the same object for its own fields.
 * toJson mirrors this: it writes __typename first and then hands the rest to that fragment
 * adapter.
 */
package app.graphql.response

import app.graphql.response.EpgEntry2Fragment.AgeRating as AgeRating2

import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter

object AgeRatingAdapter4 : pb.a_2<AgeRating2> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      AgeRating2 {
    var __typename: String? = null
    while (reader.b2(RESPONSE_NAMES) == 0) {
      __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
    }
    // go back to the start of the object to read the fragment fields
    reader.z()
    val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader,
        customScalarAdapters)
    // A missing __typename sends its name to pb.f_2.a before the !! below is reached.
    __typename.let {
      if(it == null) {
        pb.f_2.a(reader, "__typename")
      }
    }
    return AgeRating2(__typename!!, ageRatingFragment)
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: AgeRating2) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters,
        value.ageRatingFragment)
  }
}
