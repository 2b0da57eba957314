/*
 * Writes the genre grid query's variables as named fields in the fixed order path, offset, first.
 * Each value is taken straight from the query object.
 */
package app.content.adapters

import app.blockgrid.GenreGridPageQuery
import apollo.api.b_2
import apollo.api.e0_2
import tb.g_2

object PagingVariablesAdapter {
    fun writeVariables(
        writer: g_2,
        value: GenreGridPageQuery,
        customScalarAdapters: e0_2,
        withDefaultValues: Boolean
    ) {
        writer.G("path")
        b_2.a.toJson(
            writer, customScalarAdapters, value.path
        )
        writer.G("offset")
        b_2.b.toJson(
            writer, customScalarAdapters, value.offset
        )
        writer.G("first")
        b_2.b.toJson(
            writer, customScalarAdapters, value.first
        )
    }
}
