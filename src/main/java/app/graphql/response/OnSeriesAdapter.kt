/*
 * fromJson and toJson share one adapter chain built around TypedAssetAdapter, so the watchNext
 * that is written has the shape that is read back.
 */
package app.graphql.response

/**
 * Reads and writes the series case of an extra's parent: its optional "watchNext", read by
 * TypedAssetAdapter.
 */
object OnSeriesAdapter : pb.a_2<ExtraParentOnAssetFragment.OnSeries> {
  private val RESPONSE_NAMES = listOf("watchNext")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      ExtraParentOnAssetFragment.OnSeries {
    var watchNext: ExtraParentOnAssetFragment.WatchNext5? = null
    // The loop runs while the next selected name is watchNext. If it never comes, watchNext stays
    // null, and a repeated key keeps the last value.
    while (reader.b2(RESPONSE_NAMES) == 0) {
      watchNext = pb.b_2.b(pb.b_2.c(TypedAssetAdapter, true)).fromJson(reader, customScalarAdapters)
    }
    return ExtraParentOnAssetFragment.OnSeries(watchNext)
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: ExtraParentOnAssetFragment.OnSeries
  ) {
    writer.G("watchNext")
    pb.b_2.b(pb.b_2.c(TypedAssetAdapter, true)).toJson(writer, customScalarAdapters, value.watchNext)
  }
}
