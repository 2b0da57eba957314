/*
 * Converts the OnGrid response object to and from JSON, where its single "assets" field holds
 * entries that BrandAdapter reads and writes inside b_2 wrappers.
 */
package landenex

import app.channel.ChannelCollectionQuery.Asset
import app.channel.ChannelCollectionQuery.OnGrid
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.g_2

public object AssetsAdapter : a_2<OnGrid> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "assets",
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): OnGrid {
        var assets: List<Asset?>? = null
        while(true) {
            // Index 0 stands for "assets", the only name in RESPONSE_NAMES; any other result
            // leaves the loop.
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> assets = b_2.a(b_2.b(b_2.c(BrandAdapter, true))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Null here only when no "assets" field was read; pb.f_2.a is given that field name.
        if (assets == null) {
            pb.f_2.a(reader, "assets")
        }
        return OnGrid(
            assets = assets
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: OnGrid) {
        writer.G("assets")
        b_2.a(b_2.b(b_2.c(BrandAdapter, true))).toJson(writer, customScalarAdapters, value.assets)
    }
}
