/*
 * Reads and writes an AgeRatingAlt: fromJson loops over the __typename entry, calls reader.z(),
 * then hands the same reader to AgeRatingFragment's fromJson, so the fragment is parsed from the
 * object already scanned. toJson writes __typename and then the fragment, with no field name of
 * its own passed to writer.G before the fragment.
 */
package app.graphql.adapter

import app.graphql.query.PlaybackController.AgeRatingAlt
import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object AgeRatingAdapter3 : a_2<AgeRatingAlt> {
  private val RESPONSE_NAMES = listOf(
    "__typename"
  )

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2): AgeRatingAlt {
    var _typename: String? = null

    while (reader.b2(RESPONSE_NAMES) == 0) {
      _typename = b_2.a.fromJson(reader, customScalarAdapters)
    }

    // rewind so the fragment adapter reads the same object from the start
    reader.z()

    val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)

    // This null check runs only after the fragment has been read, so pb.f_2.a gets the reader in
    // its post-fragment state.
    if (_typename == null) {
      pb.f_2.a(reader, "__typename")
    }

    return AgeRatingAlt(
      __typename = _typename,
      ageRatingFragment = ageRatingFragment,
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    value: AgeRatingAlt
  ) {
    writer.G("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
  }
}
