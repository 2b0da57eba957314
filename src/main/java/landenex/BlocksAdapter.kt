/*
 * Converts the OnLandingPage response object to and from JSON, where its single "blocks" field
 * holds entries that GridAdapter reads and writes inside b_2 wrappers.
 */
package landenex

import app.channel.ChannelCollectionQuery.Block
import app.channel.ChannelCollectionQuery.OnLandingPage
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.g_2

public object BlocksAdapter : a_2<OnLandingPage> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "blocks",
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): OnLandingPage {
        var blocks: List<Block?>? = null
        while(true) {
            // Index 0 stands for "blocks", the only name in RESPONSE_NAMES; any other result
            // leaves the loop.
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> blocks = b_2.a(b_2.b(b_2.c(GridAdapter, true))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Null here only when no "blocks" field was read; pb.f_2.a is given that field name.
        if (blocks == null) {
            pb.f_2.a(reader, "blocks")
        }
        return OnLandingPage(
            blocks = blocks
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: OnLandingPage) {
        writer.G("blocks")
        b_2.a(b_2.b(b_2.c(GridAdapter, true))).toJson(writer, customScalarAdapters, value.blocks)
    }
}
