/*
 * Reads and writes a next playlist item, which holds only an "asset" key. That value goes to
 * AssetItemAdapter, where the type test decides whether a playback fragment is read.
 */
package app.playlist.adapter

import app.playback3.NextPlaylistItemQuery.Asset as Asset1
import app.playback3.NextPlaylistItemQuery.NextPlaylistItem

object PlaylistAssetAdapter : pb.a_2<NextPlaylistItem> {
    private val RESPONSE_NAMES = listOf("asset")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): NextPlaylistItem {
        var asset: Asset1? = null

        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                // A b2 result other than 0 stops the loop, and asset then stays null.
                0 -> asset = pb.b_2.b(pb.b_2.c(AssetItemAdapter, true)).fromJson(reader, customScalarAdapters) as Asset1?
                else -> break
            }
        }

        return NextPlaylistItem(
            asset
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: NextPlaylistItem
    ) {
        writer.G("asset")
        pb.b_2.b(pb.b_2.c(AssetItemAdapter, true)).toJson(writer, customScalarAdapters, value.asset)
    }
}
