/*
 * Reads and writes the OnEpisode type of GetPrimetimeEpgEventsQuery, which pairs a __typename
 * string with an EpisodeCoverFragment. fromJson reads only __typename itself and passes the object
 * on to EpisodeCoverFragmentImpl_ResponseAdapter. toJson writes __typename and then lets that same
 * adapter write the fragment onto the same writer, without a key of its own.
 */
package app.graphql.adapter

import de.ixviren.graphql.schema.fragment.EpisodeCoverFragmentImpl_ResponseAdapter

import app.graphql.query.GetPrimetimeEpgEventsQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object EpisodeCoverFragmentAdapter : a_2<GetPrimetimeEpgEventsQuery.OnEpisode> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): GetPrimetimeEpgEventsQuery.OnEpisode {
        var typename__: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename__ = b_2.a.fromJson(reader, customScalarAdapters)
                else -> {
                    // go back to the start of the object so the fragment adapter reads it again
                    reader.z()
                    break
                }
            }
        }
        val episodeCoverFragment = EpisodeCoverFragmentImpl_ResponseAdapter.EpisodeCoverFragment.fromJson(reader, customScalarAdapters)
        // The __typename check runs only after the fragment has been read, so a missing type name
        // is reported after the whole object has been consumed.
        if (typename__ == null) pb.f_2.a(reader, "__typename")
        return GetPrimetimeEpgEventsQuery.OnEpisode(typename__!!, episodeCoverFragment)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: GetPrimetimeEpgEventsQuery.OnEpisode) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        EpisodeCoverFragmentImpl_ResponseAdapter.EpisodeCoverFragment.toJson(writer, customScalarAdapters, value.episodeCoverFragment)
    }
}
