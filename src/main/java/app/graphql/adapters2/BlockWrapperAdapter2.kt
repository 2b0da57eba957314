/*
 * Maps the top-level ResumeBlockQuery.Data. It holds one block field, which ContentTileAdapter
 * handles in both directions through the pb.b_2.d(..., false, 1, null) and pb.b_2.b wrappers.
 */
package app.graphql.adapters2

import app.blocks.ResumeBlockQuery

object BlockWrapperAdapter2 : pb.a_2<ResumeBlockQuery.Data> {
  private val  responseNames = listOf(
    "block"
  )
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2)
      : ResumeBlockQuery.Data {
    var block: ResumeBlockQuery.Block? = null
    while(true) {
      when (reader.b2(responseNames)) {
        // If block is never matched, Data is built with null, because the variable is passed on
        // with no fallback.
        0 -> block =
            pb.b_2.b(pb.b_2.d(ContentTileAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ResumeBlockQuery.Data(
      block = block
    )
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2,
                      value: ResumeBlockQuery.Data) {
    writer.G("block")
    pb.b_2.b(pb.b_2.d(ContentTileAdapter, false, 1, null)).toJson(writer ,customScalarAdapters,  value.block)
  }
}
