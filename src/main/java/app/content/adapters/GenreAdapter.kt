/*
 * Reads and writes the Page object of the genre grid query. fromJson loops over the named fields,
 * collecting __typename and path, and fails if __typename never appeared. It hands the rest of the
 * reader to BlocksAdapter only when the GenrePage check passes. toJson writes __typename and path,
 * then writes the GenrePage fields through BlocksAdapter when they are present.
 */
package app.content.adapters

import app.blockgrid.GenreGridPageQuery.OnGenrePage
import app.blockgrid.GenreGridPageQuery.Page
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.n_2
import tb.f_2
import tb.g_2

object GenreAdapter : a_2<Page> {
    private val FIELD_NAMES = listOf("__typename", "path")

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: e0_2
    ): Page {
        var typename: String? = null
        var path: String? = null
        var onGenrePage: OnGenrePage? = null
        while (true) {
            // Results 0 and 1 follow FIELD_NAMES order, and any other result ends the loop.
            when (reader.b2(FIELD_NAMES)) {
                0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> path = b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws IllegalStateException when no __typename was read, while path may still be null.
        check(typename != null) { "__typename was not found" }
        // Parse the GenrePage-specific fields only when the type condition matches
        if (
            n_2.c(
                n_2.h("GenrePage"),
                customScalarAdapters.c,
                typename,
                customScalarAdapters.d,
                null
            )
        ) {
            reader.z()
            onGenrePage = BlocksAdapter.fromJson(reader, customScalarAdapters)
        }
        return Page(
            __typename = typename,
            path = path,
            onGenrePage = onGenrePage
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: e0_2,
        value: Page
    ) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        writer.G("path")
        b_2.i.toJson(writer, customScalarAdapters, value.path)
        // A null onGenrePage writes no further fields.
        if (value.onGenrePage != null) {
            BlocksAdapter.toJson(writer, customScalarAdapters, value.onGenrePage)
        }
    }
}
