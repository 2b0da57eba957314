/*
 * Converts a CompilationItem, which wraps a single nextCompilationItem, to and from its response
 * form. The nested object is handled by ContentItemAdapter11 through the same b_2.b(b_2.c(...))
 * chain in both directions, so this adapter only routes that one field.
 */
package app.graphql.adapter

import app.graphql.query.GetNextCompilationItemNewPlayerQuery.CompilationItem
import app.graphql.query.GetNextCompilationItemNewPlayerQuery.NextCompilationItem
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * GraphQL response adapter for [CompilationItem].
 */
object NextCompilationItemAdapter2 : a_2<CompilationItem> {
    private val FIELD_NAMES = listOf("nextCompilationItem")

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: e0_2,
    ): CompilationItem {
        // Stays null unless the loop matches index 0; no check follows the loop, so a
        // CompilationItem can be built with a null item.
        var nextCompilationItem: NextCompilationItem? = null
        while (true) {
            when (reader.b2(FIELD_NAMES)) {
                0 -> nextCompilationItem = b_2.b(b_2.c(ContentItemAdapter11))
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return CompilationItem(
            nextCompilationItem = nextCompilationItem,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: e0_2,
        value: CompilationItem,
    ) {
        writer.G("nextCompilationItem")
        // Writing uses the same adapter chain as reading, so a change to one must be mirrored in
        // the other.
        b_2.b(b_2.c(ContentItemAdapter11))
            .toJson(writer, customScalarAdapters, value.nextCompilationItem)
    }
}
