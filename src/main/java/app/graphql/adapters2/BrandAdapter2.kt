/*
 * Maps a ChannelBlockQuery.Asset. fromJson requires __typename and then asks pb.n_2.c whether the
 * "Brand" condition holds for it. Only then does it call z() and read onBrand with
 * TypenameAndCardAdapter. toJson writes __typename, and writes the onBrand part only when it is
 * present.
 */
package app.graphql.adapters2

import app.blocks.ChannelBlockQuery

internal object BrandAdapter2 : pb.a_2<ChannelBlockQuery.Asset> {
  private val  responseNames = listOf(
    "__typename"
  )
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): ChannelBlockQuery.Asset {
    var __typename: String? = null
    while (true) {
      when (reader.b2(responseNames)) {
        0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no fallback here: an asset without __typename fails with IllegalStateException
    // before any type check runs.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // A false result leaves onBrand null and skips z(), so a non-Brand asset keeps only its
    // typename.
    val asBrandAsset = if (pb.n_2.c(pb.n_2.h("Brand"),
            customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.z()
      TypenameAndCardAdapter.fromJson(reader, customScalarAdapters)
    } else null
    return ChannelBlockQuery.Asset(
      __typename = __typename,
      onBrand = asBrandAsset
    )
  }
  override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: ChannelBlockQuery.Asset) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    if (value.onBrand != null) {
      TypenameAndCardAdapter.toJson(writer, customScalarAdapters, value.onBrand)
    }
  }
}
