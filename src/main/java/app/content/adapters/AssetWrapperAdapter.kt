/*
 * Reads and writes the current playlist item, whose one field `asset` passes through a wrapper
 * chain around ContentItemAdapter, built the same way in fromJson and toJson.
 */
package app.content.adapters

import app.blockgrid.BlockGridQuery
import apollo.api.e0_2

/** Adapts the current-playlist-item wrapper, which holds an optional `asset` read through
 [ContentItemAdapter]. */
object AssetWrapperAdapter : pb.a_2<BlockGridQuery.CurrentPlaylistItem> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): BlockGridQuery.CurrentPlaylistItem {
    var asset: BlockGridQuery.Asset1? = null

    // A repeated result 0 overwrites asset, so the last one wins; any other result ends the loop,
    // leaving asset null if 0 never came.
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> asset = pb.b_2.b(pb.b_2.c(ContentItemAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return BlockGridQuery.CurrentPlaylistItem(asset = asset)
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: e0_2, value: BlockGridQuery.CurrentPlaylistItem) {
    writer.G("asset")
    pb.b_2.b(pb.b_2.c(ContentItemAdapter, true)).toJson(writer, customScalarAdapters, value.asset)
  }

  private val RESPONSE_NAMES = listOf("asset")
}
