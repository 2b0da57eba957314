/*
 * Does the same work as TrackedItemResponseAdapter for GetNextEpisodeNewPlayerQuery.Tracking.
 * __typename is read first, then the tracking fragment is read from the same reader through
 * TrackingFragmentImpl_ResponseAdapter. toJson writes __typename followed by the fragment's
 * output.
 */
package app.graphql.adapter

import app.graphql.query.GetNextEpisodeNewPlayerQuery
import de.ixviren.graphql.schema.fragment.TrackingFragmentImpl_ResponseAdapter
import java.io.IOException

/**
 * @see Tracking
 */
object TrackedWrapperResponseAdapter : pb.a_2<GetNextEpisodeNewPlayerQuery.Tracking> {
    private val RESPONSE_KEYS = listOf(
        TYPENAME,
    )

    private const val TYPENAME = "__typename"

    @Throws(IOException::class)
    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2,
    ): GetNextEpisodeNewPlayerQuery.Tracking {
        var typename: String? = null
        // Only __typename is listed, so the loop ends at the first index other than 0, and a
        // repeated __typename keeps the last value.
        while (reader.b2(RESPONSE_KEYS) == 0) {
            typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        }
        reader.z()
        val trackingFragment = TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader, customScalarAdapters)
        // This check follows the fragment read, so any failure in the fragment adapter happens
        // before pb.f_2.a is reached for a missing __typename.
        if (typename == null) {
            pb.f_2.a(reader, TYPENAME)
        }
        return GetNextEpisodeNewPlayerQuery.Tracking(typename, trackingFragment)
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: GetNextEpisodeNewPlayerQuery.Tracking,
    ) {
        writer.G(TYPENAME)
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's output always follows __typename, as no branch skips it.
        TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(
            writer,
            customScalarAdapters,
            value.trackingFragment
        )
    }
}
