/*
 * Reads and writes the Bookmarks page of BookmarksQuery: totalCount through pb.b_2.b, plus a list
 * of items, each handled by CoverFragmentResponseAdapter3. fromJson checks for both fields and
 * drops null items.
 */
package app.graphql.adapter

import app.graphql.query.BookmarksQuery
import java.io.IOException

/**
 * @see Bookmarks
 */
object PagedResultResponseAdapter : pb.a_2<BookmarksQuery.Bookmarks> {
    private val RESPONSE_KEYS = listOf(
        TOTAL_COUNT,
        ITEMS,
    )

    private const val TOTAL_COUNT = "totalCount"
    private const val ITEMS = "items"

    @Throws(IOException::class)
    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2,
    ): BookmarksQuery.Bookmarks {
        var totalCount: Int? = null
        var items: List<BookmarksQuery.Item?>? = null
        while (true) {
            when (reader.b2(RESPONSE_KEYS)) {
                0 -> totalCount = pb.b_2.b.fromJson(reader, customScalarAdapters)
                1 -> items = pb.b_2.a(
                        pb.b_2.b(
                            pb.b_2.c(CoverFragmentResponseAdapter3, true)
                        )
                    )
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The checks run after the loop, so the two keys may arrive in either order; each one
        // still null is passed with its key to pb.f_2.a.
        if (totalCount == null) {
            pb.f_2.a(reader, TOTAL_COUNT)
        }
        if (items == null) {
            pb.f_2.a(reader, ITEMS)
        }
        // totalCount is kept as received while null items are dropped, so the two may disagree:
        // totalCount 3 with items [a, null, b] yields a Bookmarks with 3 and a two-item list.
        return BookmarksQuery.Bookmarks(totalCount, items.filterNotNull())
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: BookmarksQuery.Bookmarks,
    ) {
        writer.G(TOTAL_COUNT)
        pb.b_2.b.toJson(writer, customScalarAdapters, value.totalCount)
        writer.G(ITEMS)
        pb.b_2.a(
                pb.b_2.b(
                    pb.b_2.c(CoverFragmentResponseAdapter3, true)
                )
            )
            .toJson(writer, customScalarAdapters, value.items)
    }
}
