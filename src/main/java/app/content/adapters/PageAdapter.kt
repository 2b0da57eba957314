/*
 * Reads and writes GenreGridPageQuery.Data, the top level, which holds a single page field built
 * by GenreAdapter inside b_2.b and b_2.c wrappers. Unlike the list fields, no b_2.a wrapper is
 * applied here.
 */
package app.content.adapters

import app.blockgrid.GenreGridPageQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2

internal object PageAdapter : a_2<GenreGridPageQuery.Data> {
    private val RESPONSE_NAMES = listOf("page")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): GenreGridPageQuery.Data {
        var page: GenreGridPageQuery.Page? = null
        // Only index 0 (page) is handled; any other result ends the loop.
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> page = b_2.b(
                    b_2.c(
                        GenreAdapter,
                        true
                    )
                ).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // page has no fallback: if it was never read, Data is built with a null page.
        return GenreGridPageQuery.Data(
            page = page
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: e0_2,
        value: GenreGridPageQuery.Data
    ) {
        // Uses the same b_2.b and b_2.c wrapping as fromJson.
        writer.G("page")
        b_2.b(
            b_2.c(
                GenreAdapter,
                true
            )
        ).toJson(writer, customScalarAdapters, value.page)
    }

}
