/*
 * Converts GetSportsMatchHighlightsQuery.Tracking to and from its JSON response form. __typename
 * is read and written here, and everything else goes to
 * TrackingFragmentImpl_ResponseAdapter.TrackingFragment with the same reader or writer.
 */
package app.graphql.adapter

import app.graphql.query.GetSportsMatchHighlightsQuery
import de.ixviren.graphql.schema.fragment.TrackingFragmentImpl_ResponseAdapter
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2

object TrackingDataAdapter: a_2<GetSportsMatchHighlightsQuery.Tracking> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: tb.f_2,
      customScalarAdapters: e0_2): GetSportsMatchHighlightsQuery.Tracking {
    var typename: String? = null
    // Only __typename matches, at index 0. Any other result from b2 stops the loop.
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewind so the fragment adapter reads the same object from the start
    reader.z()
    val trackingFragment =
        TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader, customScalarAdapters)

    // The fragment adapter has already run on the object by this point, so a missing __typename is
    // handled only after that read.
    if(typename == null) {
      pb.f_2.a(reader, "__typename")
    }
    return GetSportsMatchHighlightsQuery.Tracking(
      __typename = typename,
      trackingFragment = trackingFragment
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: e0_2,
    value: GetSportsMatchHighlightsQuery.Tracking
  ) {
    writer.G("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(writer, customScalarAdapters,
        value.trackingFragment)
  }
}
