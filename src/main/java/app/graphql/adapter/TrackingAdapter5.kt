/*
 * Converts the Tracking2 object of PlayerMetadataByAssetIdQuery, whose __typename key and tracking
 * fragment fields share one JSON object. fromJson reads __typename in the RESPONSE_NAMES loop,
 * passes the same reader to TrackingFragmentImpl_ResponseAdapter and then checks __typename.
 * toJson writes the two parts in that same order.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery
import de.ixviren.graphql.schema.fragment.TrackingFragmentImpl_ResponseAdapter

object TrackingAdapter5 :
    pb.a_2<PlayerMetadataByAssetIdQuery.Tracking2> {
    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): PlayerMetadataByAssetIdQuery.Tracking2 {
        var __typename: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // the fragment is read from the same object
        val trackingFragment = reader.z().let {
            // The fragment read comes before the __typename check, so the check runs after the
            // fragment adapter is done with the reader.
            TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader, customScalarAdapters)
        }
        if (__typename == null) {
            pb.f_2.a(reader, "__typename")
        }
        return PlayerMetadataByAssetIdQuery.Tracking2(
            __typename = __typename,
            trackingFragment = trackingFragment
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: PlayerMetadataByAssetIdQuery.Tracking2
    ) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // Writing order matches reading order: first __typename, then the fragment's fields
        // through the same writer.
        TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(
            writer,
            customScalarAdapters,
            value.trackingFragment
        )
    }

    private val RESPONSE_NAMES = listOf<String>(
        "__typename"
    )
}
