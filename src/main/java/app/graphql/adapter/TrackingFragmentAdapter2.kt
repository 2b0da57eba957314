/*
 * Reads a GetBonusQuery Tracking in two passes. The loop collects __typename, the reader goes
 * back, and TrackingFragmentImpl_ResponseAdapter.TrackingFragment parses the same object into
 * trackingFragment. toJson writes __typename and then hands the same writer to the fragment
 * adapter, with no separate name before the fragment's fields.
 */
package app.graphql.adapter

import app.graphql.query.GetBonusQuery.Tracking
import de.ixviren.graphql.schema.fragment.TrackingFragmentImpl_ResponseAdapter
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object TrackingFragmentAdapter2 : a_2<Tracking> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2): Tracking {
    var typename: String? = null

    loop@while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Go back to the start of the object so the fragment adapter reads it whole
    reader.z()

    val trackingFragment = TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader, customScalarAdapters)

    // A missing __typename goes to pb.f_2.a here, after the fragment has already been read.
    return Tracking(
      __typename = typename ?: pb.f_2.a(reader, "__typename"),
      trackingFragment = trackingFragment
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    value: Tracking,
  ) {
    writer.G("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(writer, customScalarAdapters, value.trackingFragment)
  }
}
