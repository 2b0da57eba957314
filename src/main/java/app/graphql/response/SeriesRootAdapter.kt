/*
 * Converts the OnSeason type of ExtraParentOnAssetFragment, imported under the alias ParentNode,
 * to and from JSON. Its single series field goes through WatchNextAdapter2, wrapped in pb.b_2.d
 * and pb.b_2.b, in both directions.
 */
package app.graphql.response

import app.graphql.response.ExtraParentOnAssetFragment as ParentNode

object SeriesRootAdapter : pb.a_2<ParentNode.OnSeason> {
  private val RESPONSE_KEYS = listOf("series")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      ParentNode.OnSeason {
    var series: ParentNode.Series1? = null
    while (true) {
      when (reader.b2(RESPONSE_KEYS)) {
        0 -> series =
            pb.b_2.b(pb.b_2.d(WatchNextAdapter2, false, 1, null)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // series is passed on unchecked, so it is null whenever the loop never stored it.
    return ParentNode.OnSeason(
      series = series
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: ParentNode.OnSeason,
  ) {
    writer.G("series")
    pb.b_2.b(pb.b_2.d(WatchNextAdapter2, false, 1, null)).toJson(writer, customScalarAdapters,
        value.series)
  }
}
