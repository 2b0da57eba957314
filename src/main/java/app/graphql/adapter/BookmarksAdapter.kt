/*
 * Converts a GraphQL Data object to and from JSON through its single bookmarks field, which both
 * directions hand to PagedResultResponseAdapter using the same wrapper chain.
 */
package app.graphql.adapter

import app.graphql.query.BookmarksQuery.Bookmarks
import app.graphql.query.BookmarksQuery.Data

object BookmarksAdapter : pb.a_2<Data> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Data {
        var bookmarks: Bookmarks? = null
        while (true) {
            when (reader.b2(NAMES)) {
                0 -> bookmarks = pb.b_2.b(pb.b_2.d(PagedResultResponseAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Bookmarks stays nullable: if the key never shows up, Data gets null and no fallback call
        // is made; if it shows up twice, the later read overwrites the earlier one.
        return Data(bookmarks = bookmarks)
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Data) {
        writer.G("bookmarks")
        pb.b_2.b(pb.b_2.d(PagedResultResponseAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.bookmarks)
    }

    private val NAMES = listOf("bookmarks")
}
