/*
 * Reads and writes BookmarkData. Its single "block" key is handled in both directions by the same
 * chain, IdHeadlineAssetsAdapter wrapped in b_2.b(b_2.c(..., false)).
 */
package app.graphql.adapters2

import app.blocks.BookmarkBlockQuery.BookmarkBlock
import app.blocks.BookmarkBlockQuery.BookmarkData
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * Adapter implementation for [BookmarkData].
 */
object BlockAdapter2 : a_2<BookmarkData> {
    private val responseKeys = listOf(
        "block",
    )

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): BookmarkData {
        var block: BookmarkBlock? = null

        // Any result other than 0 ends the loop. If "block" never appears, block stays null and
        // BookmarkData is built with null.
        while (true) {
            when (reader.b2(responseKeys)) {
                0 -> block = b_2.b(b_2.c(IdHeadlineAssetsAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return BookmarkData(
            block = block,
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: BookmarkData) {
        writer.G("block")
        b_2.b(b_2.c(IdHeadlineAssetsAdapter, false)).toJson(writer, customScalarAdapters, value.block)
    }
}
