/*
 * Reads and writes AssetRestrictionFragmentOnAsset.OnCompilationItem, whose only key here is
 * compilation. Its value is decoded through WatchNextAdapter10, wrapped by pb.b_2.d and then
 * pb.b_2.b. toJson uses that same chain, so a change to one direction has to be made in the other
 * as well.
 */
package app.graphql.response

object CompilationWrapperAdapter : pb.a_2<AssetRestrictionFragmentOnAsset.OnCompilationItem> {
  private val RESPONSE_NAMES = listOf("compilation")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      AssetRestrictionFragmentOnAsset.OnCompilationItem {
    var compilation: AssetRestrictionFragmentOnAsset.Compilation? = null
    // The result is cast to Compilation?. No null check follows, so when the key is absent
    // OnCompilationItem receives null.
    while (reader.b2(RESPONSE_NAMES) == 0) {
      compilation =
          pb.b_2.b(pb.b_2.d(WatchNextAdapter10)).fromJson(reader, customScalarAdapters) as AssetRestrictionFragmentOnAsset.Compilation?
    }
    return AssetRestrictionFragmentOnAsset.OnCompilationItem(compilation)
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: AssetRestrictionFragmentOnAsset.OnCompilationItem
  ) {
    writer.G("compilation")
    pb.b_2.b(pb.b_2.d(WatchNextAdapter10)).toJson(writer, customScalarAdapters,
        value.compilation)
  }
}
