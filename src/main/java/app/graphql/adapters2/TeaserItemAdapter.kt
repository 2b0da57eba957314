/*
 * Reads a SolreTraBlockQuery.SolreTraAsset by first taking __typename, then filling the Teaser
 * fragment through ShelfAdapter and the PageTeaser fragment through ShelfItemAdapter when pb.n_2.c
 * accepts the type name. toJson writes __typename and then each fragment that is not null.
 */
package app.graphql.adapters2

import app.blocks.SolreTraBlockQuery

object TeaserItemAdapter : pb.a_2<SolreTraBlockQuery.SolreTraAsset> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): SolreTraBlockQuery.SolreTraAsset {
        var typename: kotlin.String? = null

        var onTeaser: SolreTraBlockQuery.OnTeaser? = null

        var onPageTeaser: SolreTraBlockQuery.OnPageTeaser? = null
        while (true) {
            // Only index 0, for __typename, is handled; anything else stops the loop.
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }

        }

        // Without a type name no fragment can be chosen, so reading ends with
        // IllegalStateException.
        if(typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // The two checks are separate ifs, not else-if, so both fragments may be filled for one
        // asset, each after reader.z() is called.
        if (pb.n_2.c(pb.n_2.h("Teaser"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.z()
            onTeaser = ShelfAdapter.fromJson(reader, customScalarAdapters)
        }

        if (pb.n_2.c(pb.n_2.h("PageTeaser"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.z()
            onPageTeaser = ShelfItemAdapter.fromJson(reader, customScalarAdapters)
        }

        return SolreTraBlockQuery.SolreTraAsset(typename, onTeaser, onPageTeaser)
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: SolreTraBlockQuery.SolreTraAsset) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        if (value.onTeaser != null) {
            ShelfAdapter.toJson(writer, customScalarAdapters, value.onTeaser)
        }
        if (value.onPageTeaser != null) {
            ShelfItemAdapter.toJson(writer, customScalarAdapters, value.onPageTeaser)
        }
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
