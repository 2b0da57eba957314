/*
 * Maps the Tracking1 object of PlayerMetadataByAssetIdQuery, a __typename plus a TrackingFragment,
 * to and from JSON. fromJson first scans for __typename, then hands the reader to the fragment
 * adapter for the rest. toJson writes __typename before the fragment's fields.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery.Tracking1
import de.ixviren.graphql.schema.fragment.TrackingFragmentImpl_ResponseAdapter

object TrackingAdapter4 : pb.a_2<Tracking1> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Tracking1 {
    var typename: String? = null
    loop@ while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Read the same object again for the fragment fields.
    reader.z()
    // Uses the same TrackingFragment adapter as the other two tracking adapters here, so a change
    // to that fragment affects all three result types.
    val trackingFragment = TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader, customScalarAdapters)
    return Tracking1(
        __typename = typename ?: pb.f_2.a(reader, "__typename"),
        trackingFragment = trackingFragment
    )
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Tracking1) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment is written after __typename without a key of its own, so its fields sit in the
    // same object as __typename.
    TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(writer, customScalarAdapters, value.trackingFragment)
  }
}
