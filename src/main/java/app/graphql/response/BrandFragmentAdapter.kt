/*
 * Maps a genre object onto CompilationFragment.Genre, keeping its "__typename" beside the fragment
 * that MarkingFragmentAdapter reads. toJson mirrors this by writing "__typename" and then the
 * fragment's fields into one flat object, so reading and writing use the same layout.
 */
package app.graphql.response

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * Reads "__typename", then rewinds so MarkingFragmentAdapter parses the whole object for the genre fragment.
 */
object BrandFragmentAdapter : a_2<CompilationFragment.Genre> {
    private val RESPONSE_KEYS = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): CompilationFragment.Genre {
        var typename: String? = null
        while (true) {
            // Each match at index 0 overwrites typename, so a repeated "__typename" keeps its last
            // value; any other result from b2 ends the scan.
            when (reader.b2(RESPONSE_KEYS)) {
                0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // set position back to the very beginning
        reader.z()
        val result = MarkingFragmentAdapter.fromJson(reader, customScalarAdapters)
        // If the scan never saw "__typename", the field name is passed to pb.f_2.a instead of
        // leaving the value null.
        return CompilationFragment.Genre(typename ?: pb.f_2.a(reader, "__typename"), result)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: CompilationFragment.Genre) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        MarkingFragmentAdapter.toJson(writer, customScalarAdapters, value._genreFragment)
    }
}
