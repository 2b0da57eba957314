/*
 * Maps a ChannelBlockQuery.Block made of an optional headline and an assets list. Each asset goes
 * through BrandAdapter2, so every entry gets its own __typename read and Brand check.
 */
package app.graphql.adapters2

import app.blocks.ChannelBlockQuery

internal object HeadlineAssetsAdapter4 : pb.a_2<ChannelBlockQuery.Block> {
  private val  responseNames = listOf(
    "headline",
    "assets"
  )
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): ChannelBlockQuery.Block {
    var headline: String? = null
    var assets: List<ChannelBlockQuery.Asset?>? = null
    while (true) {
      when (reader.b2(responseNames)) {
        0 -> headline = pb.b_2.i.fromJson(reader, customScalarAdapters)
        1 -> assets = pb.b_2.a(pb.b_2.b(pb.b_2.c(BrandAdapter2, true))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // headline stays null when absent. assets falls back to pb.f_2.a when unread, and null entries
    // are then removed, so three read entries with one null give a two-item list.
    return ChannelBlockQuery.Block(
      headline = headline,
      assets = (assets ?: pb.f_2.a(reader, "assets")).filterNotNull()
    )
  }
  override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: ChannelBlockQuery.Block) {
    writer.G("headline")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.headline)
    writer.G("assets")
    pb.b_2.a(pb.b_2.b(pb.b_2.c(BrandAdapter2, true))).toJson(writer, customScalarAdapters, value.assets)
  }
}
