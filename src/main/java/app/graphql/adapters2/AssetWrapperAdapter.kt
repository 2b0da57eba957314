/*
 * Maps HeroBlockQuery.CurrentPlaylistItem, whose only field, asset, is read and written through
 * TypedItemAdapter wrapped in pb.b_2.c(..., true) and pb.b_2.b.
 */
package app.graphql.adapters2

import app.blocks.HeroBlockQuery

internal object AssetWrapperAdapter : pb.a_2<HeroBlockQuery.CurrentPlaylistItem> {
  private val  responseNames = listOf(
    "asset"
  )

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2) : HeroBlockQuery.CurrentPlaylistItem {
    var asset: HeroBlockQuery.Asset3? = null
    while (true) {
      when (reader.b2(responseNames)) {
        // asset stays null when this branch never runs and gets no fallback. toJson builds the
        // same wrapper chain, so change both sides together.
        0 -> asset = pb.b_2.b(pb.b_2.c(TypedItemAdapter , true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return HeroBlockQuery.CurrentPlaylistItem(
      asset = asset
    )
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value:HeroBlockQuery.CurrentPlaylistItem) {
    writer.G("asset")
    pb.b_2.b(pb.b_2.c(TypedItemAdapter , true)).toJson( writer ,customScalarAdapters , value.asset)
  }
}
