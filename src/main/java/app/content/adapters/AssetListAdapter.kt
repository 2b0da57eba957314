/*
 * Reads and writes a GenreGridPageQuery.OnGrid, which holds an isPersonalized flag and a list of
 * assets. Each asset entry is handled by MediaItemAdapter inside a chain of b_2 wrappers.
 * BlockAdapter2 calls this adapter for a block whose type check passes for Grid.
 */
package app.content.adapters

import app.blockgrid.GenreGridPageQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2

internal object AssetListAdapter : a_2<GenreGridPageQuery.OnGrid> {
    /**
     * The position in this list is the key the loop in fromJson switches on: index 0 is
     * isPersonalized and index 1 is assets.
     */
    private val RESPONSE_NAMES = listOf("isPersonalized", "assets")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): GenreGridPageQuery.OnGrid {
        var isPersonalized: Boolean? = null
        var assets: List<GenreGridPageQuery.Asset?>? = null
        // The loop keeps going until reader.b2 returns something other than 0 or 1; if a name
        // comes up twice, the later value overwrites the earlier one.
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> isPersonalized = b_2.l.fromJson(reader, customScalarAdapters)
                1 -> assets = b_2.a(
                    b_2.b(
                        b_2.c(
                            MediaItemAdapter,
                            true
                        )
                    )
                ).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // isPersonalized may stay null, but a missing assets list goes to pb.f_2.a with the field
        // name instead of being stored as null.
        return GenreGridPageQuery.OnGrid(isPersonalized = isPersonalized, assets = assets ?: pb.f_2.a(reader, "assets"))
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: e0_2,
        value: GenreGridPageQuery.OnGrid
    ) {
        // Keys are written in the same order as RESPONSE_NAMES, and a null isPersonalized still
        // goes through b_2.l rather than being skipped.
        writer.G("isPersonalized")
        b_2.l.toJson(writer, customScalarAdapters, value.isPersonalized)
        writer.G("assets")
        // This is the same wrapper chain as in fromJson, so written assets take the shape that is
        // read back.
        b_2.a(
            b_2.b(
                b_2.c(
                    MediaItemAdapter,
                    true
                )
            )
        ).toJson(writer, customScalarAdapters, value.assets)
    }

}
