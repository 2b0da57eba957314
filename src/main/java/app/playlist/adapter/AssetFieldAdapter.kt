/*
 * Reads and writes the top-level Data of OnDemandPlaybackContentQuery, whose only key is "asset".
 * The nested value goes to AssetDataAdapter through the same pb.b_2 wrapping on read and write, so
 * the two paths stay symmetric.
 */
package app.playlist.adapter

import app.playback3.OnDemandPlaybackContentQuery.Asset
import app.playback3.OnDemandPlaybackContentQuery.Data

object AssetFieldAdapter: pb.a_2<Data> {
    private val RESPONSE_NAMES = listOf("asset")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Data {
        var asset: Asset? = null

        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                // Any b2 result other than 0 ends the loop, and asset then stays null.
                0 -> asset =
                    pb.b_2.b(pb.b_2.c(AssetDataAdapter, true)).fromJson(reader, customScalarAdapters) as Asset?
                else -> break
            }
        }

        return Data(
            asset
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: Data
    ) {
        writer.G("asset")
        pb.b_2.b(pb.b_2.c(AssetDataAdapter, true)).toJson(writer, customScalarAdapters, value.asset)
    }
}
