/*
 * Converts ExtraParentOnAssetFragment.OnCompilation to and from JSON through its single watchNext
 * key. The nested object goes to NodeRefAdapter, using the same chain for reading and writing.
 */
package app.graphql.response

object WatchNextAdapter12 : pb.a_2<ExtraParentOnAssetFragment.OnCompilation> {
  private val RESPONSE_NAMES = listOf("watchNext")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      ExtraParentOnAssetFragment.OnCompilation {
    var watchNext: ExtraParentOnAssetFragment.WatchNext2? = null
    while (reader.b2(RESPONSE_NAMES) == 0) {
      // The chain's result is cast to WatchNext2?, so it must be that type or null. An absent key
      // leaves watchNext null, and no check follows before OnCompilation is built.
      watchNext =
          pb.b_2.b(pb.b_2.c(NodeRefAdapter, true)).fromJson(reader, customScalarAdapters)
            as ExtraParentOnAssetFragment.WatchNext2?
    }
    return ExtraParentOnAssetFragment.OnCompilation(watchNext)
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: ExtraParentOnAssetFragment.OnCompilation
  ) {
    writer.G("watchNext")
    pb.b_2.b(pb.b_2.c(NodeRefAdapter, true)).toJson(writer, customScalarAdapters,
        value.watchNext)
  }
}
