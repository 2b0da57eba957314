/*
 * Builds AssetParentFragment.Genre2 by reading one genre object twice. A first pass keeps only
 * "__typename"; after the reader is rewound, MarkingFragmentAdapter reads the whole object again
 * as a GenreFragment. toJson writes "__typename" and then the fragment's fields, with no nested
 * key.
 */
package app.graphql.response

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object TypenameFragmentAdapter : a_2<AssetParentFragment.Genre2> {
    private val RESPONSE_KEYS: List<String> = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): AssetParentFragment.Genre2 {
        var typename: String? = null
        while (true) {
            when (reader.b2(RESPONSE_KEYS)) {
                0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // set position back to the very beginning
        reader.z()
        // This depends on the rewind: the fragment adapter sees again the "__typename" that the
        // first pass already consumed.
        val genreFragment: GenreFragment = MarkingFragmentAdapter.fromJson(reader, customScalarAdapters)

        return AssetParentFragment.Genre2(
            __typename = typename ?: pb.f_2.a(reader, "__typename"),
            _genreFragment = genreFragment,
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: AssetParentFragment.Genre2) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)

        MarkingFragmentAdapter.toJson(writer, customScalarAdapters, value._genreFragment)
    }
}
