/*
 * Reads a WatchNextQuery.OnEpisode by first taking __typename from the object, then passing the
 * reader to EpisodeCoverFragmentImpl_ResponseAdapter.EpisodeCoverFragment for the rest. toJson
 * writes __typename and then lets the same fragment adapter write its fields to the same writer.
 */
package app.graphql.adapter

import app.graphql.query.WatchNextQuery
import de.ixviren.graphql.schema.fragment.EpisodeCoverFragmentImpl_ResponseAdapter
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object CoverFragmentAdapter : a_2<WatchNextQuery.OnEpisode> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): WatchNextQuery.OnEpisode {
        var __typename: String? = null

        while (true) {
            // Only index 0 is handled, and any other result stops the loop.
            when (reader.b2(FIELD_NAMES)) {
                0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewind so the fragment adapter reads the same object again
        reader.z()

        // This runs before the __typename check, so the fragment is read even when __typename
        // turns out to be missing.
        val episodeCoverFragment = EpisodeCoverFragmentImpl_ResponseAdapter.EpisodeCoverFragment.fromJson(reader, customScalarAdapters)

        if (__typename == null) {
            pb.f_2.a(reader, "__typename")
        }

        return WatchNextQuery.OnEpisode(
            __typename = __typename,
            episodeCoverFragment = episodeCoverFragment
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: WatchNextQuery.OnEpisode) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        EpisodeCoverFragmentImpl_ResponseAdapter.EpisodeCoverFragment.toJson(writer, customScalarAdapters, value.episodeCoverFragment)
    }

    private val FIELD_NAMES = listOf("__typename")
}
