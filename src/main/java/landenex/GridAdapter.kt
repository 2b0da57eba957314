/*
 * Converts one Block entry to and from JSON. Reading takes __typename first, and only when the
 * type check against "Grid" passes does it parse the remaining fields into an OnGrid through
 * AssetsAdapter, using the same reader. Writing emits __typename, then the OnGrid fields when
 * present.
 */
package landenex

import app.channel.ChannelCollectionQuery.Block
import app.channel.ChannelCollectionQuery.OnGrid
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.n_2
import tb.g_2

public object GridAdapter : a_2<Block> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): Block {
        var __typename: String? = null
        var onGrid: OnGrid? = null
        while(true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without __typename the type check cannot run, so reading stops with an exception.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        // Blocks of other types keep onGrid null.
        if (n_2.c(n_2.h("Grid"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.z()
            onGrid = AssetsAdapter.fromJson(reader, customScalarAdapters)
        }
        return Block(
            __typename = __typename,
            onGrid = onGrid
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: Block) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        if (value.onGrid != null) {
            AssetsAdapter.toJson(writer, customScalarAdapters, value.onGrid)
        }
    }
}
