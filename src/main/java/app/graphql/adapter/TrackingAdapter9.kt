/*
 * Converts GetNextEpisodeQuery.Tracking, which pairs a __typename with a TrackingFragment.
 * fromJson reads __typename, calls reader.z, and then hands the same reader to
 * TrackingFragmentImpl_ResponseAdapter to build the fragment. toJson writes __typename and then
 * lets the same fragment adapter write its fields into the same object.
 */
package app.graphql.adapter

import app.graphql.query.GetNextEpisodeQuery.Tracking
import de.ixviren.graphql.schema.fragment.TrackingFragmentImpl_ResponseAdapter
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * GraphQL response adapter for [Tracking], which carries a tracking fragment.
 */
object TrackingAdapter9 : a_2<Tracking> {
    private val FIELD_NAMES = listOf("__typename")

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: e0_2,
    ): Tracking {
        var typename: String? = null
        // Only __typename is collected here; any other index ends the loop and leaves the
        // remaining content to the fragment adapter.
        while (true) {
            when (reader.b2(FIELD_NAMES)) {
                0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter reads the same object again from its start.
        reader.z()
        val trackingFragment = TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(
            reader,
            customScalarAdapters,
        )
        // The __typename check runs only after the fragment has been read, so the fragment adapter
        // has already consumed the object when this check runs.
        if (typename == null) pb.f_2.a(reader, "__typename")
        return Tracking(
            __typename = typename,
            trackingFragment = trackingFragment,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: e0_2,
        value: Tracking,
    ) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // No separate name is passed to writer.G for the fragment, so its fields follow __typename
        // directly.
        TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(
            writer,
            customScalarAdapters,
            value.trackingFragment,
        )
    }
}
