/*
 * Maps a ResumeBlockQuery.Block with id, headline and an assets list whose entries
 * MediaItemAdapter2 handles. fromJson collects the three fields in one loop, and toJson writes
 * them back in the same order.
 */
package app.graphql.adapters2

import app.blocks.ResumeBlockQuery

internal object ContentTileAdapter : pb.a_2<ResumeBlockQuery.Block> {
  private val  responseNames = listOf(
    "id",
    "headline",
    "assets"
  )
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): ResumeBlockQuery.Block {
    var id: String? = null
    var headline: String? = null
    var assets: List<ResumeBlockQuery.Asset?>? = null
    while (true) {
      // Branch numbers follow the order of responseNames (0 is id, 1 is headline, 2 is assets), so
      // keep the list and the branches in step.
      when (reader.b2(responseNames)) {
        0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
        1 -> headline = pb.b_2.i.fromJson(reader, customScalarAdapters)
        2 -> assets = pb.b_2.a(pb.b_2.b(pb.b_2.c(MediaItemAdapter2, true))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id and assets use the pb.f_2.a fallback when unread, while headline may stay null. Null list
    // entries are dropped, so [a, null, b] becomes [a, b].
    return ResumeBlockQuery.Block(
      id = id ?: pb.f_2.a(reader, "id"),
      headline = headline,
      assets = (assets ?: pb.f_2.a(reader, "assets")).filterNotNull()
    )
  }
  override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: ResumeBlockQuery.Block) {
    writer.G("id")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("headline")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.headline)
    writer.G("assets")
    pb.b_2.a(pb.b_2.b(pb.b_2.c(MediaItemAdapter2, true))).toJson(writer, customScalarAdapters, value.assets)
  }
}
