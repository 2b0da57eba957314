/*
 * Converts CompilationFragment.AgeRating to and from JSON. fromJson reads __typename and then
 * passes the same reader to the age-rating fragment adapter, and toJson writes __typename before
 * that adapter writes the rest of the object.
 */
package app.graphql.response

import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.g_2

public object AgeRatingAdapter : a_2<CompilationFragment.AgeRating> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2):
      CompilationFragment.AgeRating {
    var typename: String? = null
    // The loop keeps reading while b2 returns 0, the position of "__typename" in RESPONSE_NAMES,
    // and leaves on any other result.
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    reader.z()
    val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader,
        customScalarAdapters)

    // This check runs only after the fragment adapter has already read from the reader, so that
    // adapter runs even when __typename is absent.
    if (typename == null) {
      pb.f_2.a(reader, "__typename")
    }

    return CompilationFragment.AgeRating(
      __typename = typename,
      ageRatingFragment = ageRatingFragment
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    value: CompilationFragment.AgeRating
  ) {
    writer.G("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.__typename)

    AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters,
        value.ageRatingFragment)
  }
}
