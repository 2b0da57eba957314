/*
 * Reads and writes a GenreGridPageQuery.OnGenrePage, whose only field is the blocks list. Each
 * entry goes through BlockAdapter2 inside a b_2 wrapper chain, and the same chain is built for
 * reading and for writing.
 */
package app.content.adapters

import app.blockgrid.GenreGridPageQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2

internal object BlocksAdapter : a_2<GenreGridPageQuery.OnGenrePage> {
    private val RESPONSE_NAMES = listOf("blocks")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): GenreGridPageQuery.OnGenrePage {
        var blocks: List<GenreGridPageQuery.Block?>? = null
        // Only index 0 (blocks) is handled; any other result from reader.b2 ends the loop.
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> blocks = b_2.a(
                    b_2.b(
                        b_2.c(
                            BlockAdapter2,
                            true
                        )
                    )
                ).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // If blocks was never read, pb.f_2.a gets the reader and the name blocks instead of a null
        // list being stored.
        return GenreGridPageQuery.OnGenrePage(
            blocks = blocks ?: pb.f_2.a(reader, "blocks")
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: e0_2,
        value: GenreGridPageQuery.OnGenrePage
    ) {
        // Writes only the blocks key, then the list through the same chain used in fromJson.
        writer.G("blocks")
        b_2.a(
            b_2.b(
                b_2.c(
                    BlockAdapter2,
                    true
                )
            )
        ).toJson(writer, customScalarAdapters, value.blocks)
    }

}
