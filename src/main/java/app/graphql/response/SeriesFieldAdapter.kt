/*
 * Converts an AssetRestrictionFragmentOnAsset.OnEpisode, whose only field is series, to and from
 * JSON. Both directions hand the series value to WatchNextItemsAdapter, wrapped first by pb.b_2.d
 * and then by pb.b_2.b.
 */
package app.graphql.response

object SeriesFieldAdapter : pb.a_2<AssetRestrictionFragmentOnAsset.OnEpisode> {
  private val RESPONSE_KEYS = listOf("series")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      AssetRestrictionFragmentOnAsset.OnEpisode {
    var series: AssetRestrictionFragmentOnAsset.Series? = null
    while (true) {
      when (reader.b2(RESPONSE_KEYS)) {
        0 -> series =
            pb.b_2.b(pb.b_2.d(WatchNextItemsAdapter, false, 1, null)).fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }
    // No check follows the loop, so an object without series yields an OnEpisode whose series is
    // null.
    return AssetRestrictionFragmentOnAsset.OnEpisode(
      series = series
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: AssetRestrictionFragmentOnAsset.OnEpisode,
  ) {
    writer.G("series")
    // The wrapper chain is rebuilt on each call and must stay identical to the one in fromJson.
    pb.b_2.b(pb.b_2.d(WatchNextItemsAdapter, false, 1, null)).toJson(writer, customScalarAdapters,
        value.series)
  }
}
