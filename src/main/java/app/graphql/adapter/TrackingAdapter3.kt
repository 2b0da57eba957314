/*
 * Converts PlayerPlaylistMetadataByPlaylistIdQuery.TrackingAlt to and from JSON by pairing its
 * __typename with a tracking fragment. fromJson scans for __typename and then hands the same
 * reader to the TrackingFragment adapter. toJson writes __typename and then lets that adapter
 * write its part without a key of its own.
 */
package app.graphql.adapter

import app.graphql.query.PlaybackController as PlayerPlaylistMetadataByPlaylistIdQuery
import de.ixviren.graphql.schema.fragment.TrackingFragmentImpl_ResponseAdapter
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object TrackingAdapter3 : a_2<PlayerPlaylistMetadataByPlaylistIdQuery.TrackingAlt> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): PlayerPlaylistMetadataByPlaylistIdQuery.TrackingAlt {
        var __typename: String? = null
        while(true) {
          when (reader.b2(RESPONSE_NAMES)) {
            0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // The fragment is read from the same object again
        reader.z()
        val trackingFragment = TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader, customScalarAdapters)
        // Instead of an explicit throw, a missing __typename is handed to pb.f_2.a together with
        // the reader and the field name.
        return PlayerPlaylistMetadataByPlaylistIdQuery.TrackingAlt(__typename ?: pb.f_2.a(reader, "__typename"), trackingFragment)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, `value`: PlayerPlaylistMetadataByPlaylistIdQuery.TrackingAlt) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(writer, customScalarAdapters, value.trackingFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )
}
