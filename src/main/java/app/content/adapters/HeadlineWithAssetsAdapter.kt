/*
 * Reads and writes a block: the loop fills `headline` and `assets` in whatever order results 0 and
 * 1 arrive, and each element of assets goes through ContentItemDetailsAdapter inside a list
 * wrapper chain.
 */
package app.content.adapters

import app.blockgrid.BlockGridQuery
import apollo.api.e0_2

/** Adapts a block's optional `headline` and its required `assets` list, each asset read through
 [ContentItemDetailsAdapter]. */
object HeadlineWithAssetsAdapter : pb.a_2<BlockGridQuery.Block> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): BlockGridQuery.Block {
    var headline: String? = null
    var assets: List<BlockGridQuery.Asset?>? = null

    // Results may come as 1 then 0, or repeat, with the last value kept; headline stays null if 0
    // never arrives, while a missing assets goes to pb.f_2.a(reader, "assets").
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> headline = pb.b_2.i.fromJson(reader, customScalarAdapters)
        1 -> assets = pb.b_2.a(pb.b_2.b(pb.b_2.c(ContentItemDetailsAdapter, true))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return BlockGridQuery.Block(
      headline = headline,
      assets = assets ?: pb.f_2.a(reader, "assets"),
    )
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: e0_2, value: BlockGridQuery.Block) {
    writer.G("headline")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.headline)
    writer.G("assets")
    pb.b_2.a(pb.b_2.b(pb.b_2.c(ContentItemDetailsAdapter, true))).toJson(writer, customScalarAdapters, value.assets)
  }

  private val RESPONSE_NAMES = listOf("headline", "assets")
}
