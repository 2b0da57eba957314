/*
 * Both directions build the same adapter chain around ReferenceAdapter, so what toJson writes
 * under watchNext is what fromJson reads.
 */
package app.graphql.response

/**
 * Reads and writes a compilation item's compilation: its optional "watchNext", read by
 * ReferenceAdapter.
 */
object WatchNextAdapter10 : pb.a_2<AssetRestrictionFragmentOnAsset.Compilation> {
  private val RESPONSE_NAMES = listOf("watchNext")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      AssetRestrictionFragmentOnAsset.Compilation {
    var watchNext: AssetRestrictionFragmentOnAsset.WatchNext4? = null
    // The loop keeps reading while the next selected name is watchNext. An absent key leaves
    // watchNext null, and a repeated one keeps the last value.
    while (reader.b2(RESPONSE_NAMES) == 0) {
      watchNext = pb.b_2.b(pb.b_2.c(ReferenceAdapter, true)).fromJson(reader, customScalarAdapters)
    }
    return AssetRestrictionFragmentOnAsset.Compilation(watchNext)
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: AssetRestrictionFragmentOnAsset.Compilation
  ) {
    writer.G("watchNext")
    pb.b_2.b(pb.b_2.c(ReferenceAdapter, true)).toJson(writer, customScalarAdapters, value.watchNext)
  }
}
