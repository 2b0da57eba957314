/*
 * Reads and writes a GenreGridPageQuery.Block, made of a __typename, an id and an optional OnGrid
 * part. AssetListAdapter fills the OnGrid part only when the type check on __typename passes for
 * Grid. BlocksAdapter uses this adapter for each entry of a page's blocks list.
 */
package app.content.adapters

import app.blockgrid.GenreGridPageQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2

internal object BlockAdapter2 : a_2<GenreGridPageQuery.Block> {
    private val RESPONSE_NAMES = listOf("__typename", "id")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): GenreGridPageQuery.Block {
        var __typename: String? = null
        var id: String? = null
        var onGrid: GenreGridPageQuery.OnGrid? = null
        // Result 0 reads __typename and 1 reads id; any other result ends the loop.
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> id = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The type check below needs __typename, so without it check throws IllegalStateException
        // with this message, whereas a missing id falls back to pb.f_2.a.
        check(__typename != null) {
            "__typename was not found"
        }

        // When this check is false, onGrid stays null and the block carries only __typename and
        // id.
        if (pb.n_2.c(pb.n_2.h("Grid"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            // reader.z() is called before AssetListAdapter runs its own loop over the fields of
            // this same object.
            reader.z()
            onGrid = AssetListAdapter.fromJson(reader, customScalarAdapters)
        }

        return GenreGridPageQuery.Block(
            __typename = __typename,
            id = id ?: pb.f_2.a(reader, "id"),
            onGrid = onGrid
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: e0_2,
        value: GenreGridPageQuery.Block
    ) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        writer.G("id")
        b_2.a.toJson(writer, customScalarAdapters, value.id)
        // The OnGrid fields go into the same object right after id, with no key of their own, and
        // only when onGrid is present.
        if (value.onGrid != null) {
            AssetListAdapter.toJson(writer, customScalarAdapters, value.onGrid)
        }
    }

}
