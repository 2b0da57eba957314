/*
 * Converts the next-playlist-item result, which holds one optional asset, between JSON and
 * NextPlaylistItem, and both directions hand the asset to CoverItemAdapter through the same
 * wrapper chain.
 */
package app.graphql.adapter

import app.graphql.query.NextPlaylistItemQuery.Asset
import app.graphql.query.NextPlaylistItemQuery.NextPlaylistItem

object AssetAdapter5 : pb.a_2<NextPlaylistItem> {
  private val RESPONSE_NAMES: List<String> = listOf("asset")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): NextPlaylistItem {
    var asset: Asset? = null
    loop@while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> asset = pb.b_2.b(pb.b_2.c(CoverItemAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // asset has no fallback, so it stays null when its key never appears.
    return NextPlaylistItem(
      asset = asset
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: NextPlaylistItem,
  ) {
    writer.G("asset")
    pb.b_2.b(pb.b_2.c(CoverItemAdapter, true)).toJson(writer, customScalarAdapters,
        value.asset)
  }
}
