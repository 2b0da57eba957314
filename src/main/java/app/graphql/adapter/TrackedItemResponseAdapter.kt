/*
 * Reads and writes the Tracking value of GetEpisodeByIdQuery: the __typename string plus a
 * tracking fragment that TrackingFragmentImpl_ResponseAdapter handles with the same reader or
 * writer. Unlike the post-roll cover adapter, the fragment is read every time, with no check on
 * __typename.
 */
package app.graphql.adapter

import app.graphql.query.GetEpisodeByIdQuery
import de.ixviren.graphql.schema.fragment.TrackingFragmentImpl_ResponseAdapter
import java.io.IOException

/**
 * @see Tracking
 */
object TrackedItemResponseAdapter : pb.a_2<GetEpisodeByIdQuery.Tracking> {
    private val RESPONSE_KEYS = listOf(
        TYPENAME,
    )

    private const val TYPENAME = "__typename"

    @Throws(IOException::class)
    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2,
    ): GetEpisodeByIdQuery.Tracking {
        var typename: String? = null
        while (reader.b2(RESPONSE_KEYS) == 0) {
            typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        }
        // reader.z() is called right after the __typename loop and before the fragment read, so
        // the fragment adapter gets the reader only after that call.
        reader.z()
        val trackingFragment = TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader, customScalarAdapters)
        // The __typename check comes after the fragment read, so a missing __typename reaches
        // pb.f_2.a only once the fragment has been read.
        if (typename == null) {
            pb.f_2.a(reader, TYPENAME)
        }
        return GetEpisodeByIdQuery.Tracking(typename, trackingFragment)
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: GetEpisodeByIdQuery.Tracking,
    ) {
        writer.G(TYPENAME)
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(
            writer,
            customScalarAdapters,
            value.trackingFragment
        )
    }
}
