/*
 * Converts a CompilationHighlight from SingleBlockQuery, which holds a required id, an optional
 * bookmarked flag and an optional CompilationWatchNext. The nested watchNext object is handled by
 * LabeledAssetAdapter through b_2.b(b_2.c(...)) on both read and write.
 */
package app.graphql.adapter

import app.graphql.query.SingleBlockQuery.CompilationHighlight
import app.graphql.query.SingleBlockQuery.CompilationWatchNext
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * GraphQL response adapter for [CompilationHighlight].
 */
object WatchNextAdapter2 : a_2<CompilationHighlight> {
    /**
     * The response name is isBookmarked while the Kotlin property is bookmarked; the branch for
     * index 1 and the matching toJson call bridge that difference.
     */
    private val FIELD_NAMES = listOf("id", "isBookmarked", "watchNext")

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: e0_2,
    ): CompilationHighlight {
        var id: String? = null
        var bookmarked: Boolean? = null
        var watchNext: CompilationWatchNext? = null
        while (true) {
            when (reader.b2(FIELD_NAMES)) {
                0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
                // bookmarked is read with b_2.l, the same adapter toJson uses to write it back.
                1 -> bookmarked = b_2.l.fromJson(reader, customScalarAdapters)
                2 -> watchNext = b_2.b(b_2.c(LabeledAssetAdapter))
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // Only id is checked; bookmarked can remain null, which is not the same as false.
        if (id == null) pb.f_2.a(reader, "id")
        return CompilationHighlight(
            id = id,
            bookmarked = bookmarked,
            watchNext = watchNext,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: e0_2,
        value: CompilationHighlight,
    ) {
        writer.G("id")
        b_2.a.toJson(writer, customScalarAdapters, value.id)
        // The property bookmarked is written back under its response name, isBookmarked.
        writer.G("isBookmarked")
        b_2.l.toJson(writer, customScalarAdapters, value.bookmarked)
        writer.G("watchNext")
        b_2.b(b_2.c(LabeledAssetAdapter))
            .toJson(writer, customScalarAdapters, value.watchNext)
    }
}
