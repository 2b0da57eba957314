/*
 * Builds a CurrentPlaylistItem from a reader and writes one back, handling only the "asset" key
 * and passing the nested value to ContentItemAdapter through the same pb.b_2 wrapping on both
 * paths.
 */
package app.playlist.adapter

import app.playback3.CurrentPlaylistItemQuery.Asset
import app.playback3.CurrentPlaylistItemQuery.CurrentPlaylistItem

object AssetAdapter : pb.a_2<CurrentPlaylistItem> {
    private val RESPONSE_NAMES = listOf("asset")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): CurrentPlaylistItem {
        var asset: Asset? = null

        while (true) {
            // The loop keeps reading while b2 returns 0 and ends on any other result, so asset
            // stays null when that branch never runs.
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> asset = pb.b_2.b(pb.b_2.c(ContentItemAdapter, true)).fromJson(reader, customScalarAdapters) as Asset?
                else -> break
            }
        }

        return CurrentPlaylistItem(
            asset
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: CurrentPlaylistItem
    ) {
        writer.G("asset")
        pb.b_2.b(pb.b_2.c(ContentItemAdapter, true)).toJson(writer, customScalarAdapters, value.asset)
    }
}
