/*
 * Reads and writes TrackingOther, which is a __typename plus a tracking fragment that is read on
 * every object, with no type check. fromJson collects __typename, calls reader.z(), and then lets
 * TrackingFragmentImpl_ResponseAdapter.TrackingFragment read from the same reader. toJson writes
 * __typename and hands the same writer to that fragment adapter, so the fragment output follows
 * the key.
 */
package app.graphql.adapter

import app.graphql.query.PlaybackController as PlayerPlaylistMetadataByPlaylistIdQuery
import de.ixviren.graphql.schema.fragment.TrackingFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING")
internal object TrackingFragmentResponseAdapter : pb.a_2<PlayerPlaylistMetadataByPlaylistIdQuery.TrackingOther> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): PlayerPlaylistMetadataByPlaylistIdQuery.TrackingOther {
        var __typename: String? = null
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment adapter reads from the state that reader.z() leaves, so this call must come
        // before it.
        reader.z()
        val trackingFragment = TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader, customScalarAdapters)
        // The missing-__typename fallback pb.f_2.a runs only after the fragment adapter has
        // already read its fields.
        return PlayerPlaylistMetadataByPlaylistIdQuery.TrackingOther(
                __typename = __typename ?: pb.f_2.a(reader, "__typename"),
                trackingFragment = trackingFragment
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: PlayerPlaylistMetadataByPlaylistIdQuery.TrackingOther) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(writer, customScalarAdapters, value.trackingFragment)
    }
}
