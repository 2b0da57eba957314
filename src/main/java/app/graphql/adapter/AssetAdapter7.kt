/*
 * Maps the CurrentPlaylistItem object of PlaybackController to and from JSON. Its single field,
 * asset, goes through ItemFragmentAdapter, wrapped by the same pb.b_2 calls in both directions.
 */
package app.graphql.adapter

import app.graphql.query.PlaybackController.Asset
import app.graphql.query.PlaybackController.CurrentPlaylistItem

object AssetAdapter7 : pb.a_2<CurrentPlaylistItem> {
  private val RESPONSE_NAMES: List<String> = listOf("asset")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): CurrentPlaylistItem {
    var asset: Asset? = null
    loop@ while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        // asset starts as null and stays null if the scan ends before result 0, so the built item
        // can have no asset.
        0 -> asset = pb.b_2.b(pb.b_2.c(ItemFragmentAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return CurrentPlaylistItem(
        asset = asset
    )
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2,
      value: CurrentPlaylistItem) {
    writer.G("asset")
    // Builds the same wrapper chain as fromJson, so changing one side without the other makes
    // writing and reading disagree.
    pb.b_2.b(pb.b_2.c(ItemFragmentAdapter, true)).toJson(writer, customScalarAdapters, value.asset)
  }
}
