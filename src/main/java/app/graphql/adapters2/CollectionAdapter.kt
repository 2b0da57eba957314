/*
 * Reads and writes GridBlockQuery.GridBlockContent, which is an id plus a list of assets whose
 * elements go through MediaItemAdapter. Both fields are passed to pb.f_2.a by name when absent.
 * Null list entries are discarded before the object is built.
 */
package app.graphql.adapters2

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import app.blocks.GridBlockQuery
import tb.f_2
import tb.g_2

object CollectionAdapter : a_2<GridBlockQuery.GridBlockContent> {

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): GridBlockQuery.GridBlockContent {
        var id: String? = null
        var assets: List<GridBlockQuery.GridAsset?>? = null
        while (true)
        {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> assets = b_2.a(b_2.b(b_2.c(MediaItemAdapter, true))).fromJson(reader, customScalarAdapters)
                else -> break}
        }
        if (id == null) {
            pb.f_2.a(reader, "id")
        }
        if (assets == null) {
            pb.f_2.a(reader, "assets")
        }
        return GridBlockQuery.GridBlockContent(
            id,
            assets.filterNotNull(),
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: GridBlockQuery.GridBlockContent) {
        writer.G("id")
        b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("assets")
        b_2.a(b_2.b(b_2.c(MediaItemAdapter, true))).toJson(writer, customScalarAdapters, value.assets)
    }

    private val RESPONSE_NAMES = listOf("id", "assets")
}
