/*
 * Writes the path of a PageTitleQuery under the name path, with pb.b_2.a handling the value.
 */
package app.graphql.adapter

import app.graphql.query.PageTitleQuery

object PathWriter2 {
    fun writePath(
        writer: tb.g_2,
        `value`: PageTitleQuery,
        customScalarAdapters: pb.e0_2,
        withDefaultValues: Boolean
    ) {
        writer.G("path")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.path)
    }
}
