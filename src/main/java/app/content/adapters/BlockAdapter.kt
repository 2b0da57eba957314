/*
 * Reads and writes the BlockGridQuery data, whose one field `block` goes through a wrapper chain
 * around HeadlineWithAssetsAdapter; unlike AssetWrapperAdapter, no `true` is passed to pb.b_2.c.
 */
package app.content.adapters

import app.blockgrid.BlockGridQuery
import apollo.api.e0_2

/** Adapts the query data, which holds an optional `block` read through [HeadlineWithAssetsAdapter]. */
object BlockAdapter : pb.a_2<BlockGridQuery.Data> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): BlockGridQuery.Data {
    var block: BlockGridQuery.Block? = null

    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> block = pb.b_2.b(pb.b_2.c(HeadlineWithAssetsAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return BlockGridQuery.Data(block = block)
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: e0_2, value: BlockGridQuery.Data) {
    writer.G("block")
    // This rebuilds the same chain as fromJson, so a change to one side has to be copied to the
    // other.
    pb.b_2.b(pb.b_2.c(HeadlineWithAssetsAdapter)).toJson(writer, customScalarAdapters, value.block)
  }

  private val RESPONSE_NAMES = listOf("block")
}
