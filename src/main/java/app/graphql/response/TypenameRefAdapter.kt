/*
 * Reads and writes EpisodeFragment.Genre as a __typename plus the fields handled by
 * MarkingFragmentAdapter, which works on the same reader and writer and fills _genreFragment.
 */
package app.graphql.response

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object TypenameRefAdapter : a_2<EpisodeFragment.Genre> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): EpisodeFragment.Genre {
        var typename: String? = null

        while (reader.b2(RESPONSE_NAMES) == 0) {
            typename = b_2.a.fromJson(reader, customScalarAdapters)
        }

        // The order matters: the typename loop ends, z() is called, and only then does
        // MarkingFragmentAdapter read. The typename check comes after both.
        reader.z()
        val genreFragment = MarkingFragmentAdapter.fromJson(reader, customScalarAdapters)

        if (typename == null) pb.f_2.a(reader, "__typename")

        return EpisodeFragment.Genre(
            __typename = typename,
            _genreFragment = genreFragment
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: EpisodeFragment.Genre) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        MarkingFragmentAdapter.toJson(writer, customScalarAdapters, value._genreFragment)
    }
}
