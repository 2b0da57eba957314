/*
 * Reads and writes a PathPageQuery.Block that holds one field, assets. The list elements go
 * through CoverUnionAdapter wrapped by b_2.c, then b_2.b, then b_2.a, and fromJson and toJson use
 * the same wrapper chain.
 */
package app.graphql.adapter

import app.graphql.query.PathPageQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object AssetsAdapter: a_2<PathPageQuery.Block> {

    private val responseNames = listOf("assets")

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: e0_2
    ): PathPageQuery.Block {

        var assets: List<PathPageQuery.Asset1?>? = null

        while (true) {
            when(reader.b2(responseNames)) {
                // This chain must stay identical to the one in toJson so that both directions
                // handle the list the same way.
                0 -> assets =
                    b_2.a(b_2.b(b_2.c(CoverUnionAdapter, true))).fromJson(
                        reader,
                        customScalarAdapters,
                    )

                else -> break
            }
        }

        return PathPageQuery.Block(
            assets = assets ?: pb.f_2.a(reader, "assets"),
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: e0_2,
        value: PathPageQuery.Block
    ) {
        writer.G("assets")
        b_2.a(b_2.b(b_2.c(CoverUnionAdapter, true))).toJson(
            writer,
            customScalarAdapters,
            value.assets
        )
    }
}
