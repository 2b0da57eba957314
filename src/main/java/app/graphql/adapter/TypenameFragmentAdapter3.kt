/*
 * Reads and writes the series of GetNextEpisodeNewPlayerQuery as a __typename plus series data
 * from SeriesDetailsAdapter. fromJson collects the type name, calls reader.z(), and then passes
 * the same reader to SeriesDetailsAdapter. toJson writes __typename first and lets
 * SeriesDetailsAdapter add its fields after it.
 */
package app.graphql.adapter

import adapter.SeriesDetailsAdapter
import app.graphql.query.GetNextEpisodeNewPlayerQuery

@Suppress("NAME_SHADOWING")
internal object TypenameFragmentAdapter3 : pb.a_2<GetNextEpisodeNewPlayerQuery.Series> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): GetNextEpisodeNewPlayerQuery.Series {
    var typename: String? = null

    loop@ while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // SeriesDetailsAdapter reads from the state this call leaves, so reader.z() must stay before
    // it.
    reader.z()
    val seriesEpisodeData = SeriesDetailsAdapter.fromJson(reader, customScalarAdapters)

    // If __typename never arrived, pb.f_2.a(reader, "__typename") supplies it, and only after the
    // series data has been read.
    return GetNextEpisodeNewPlayerQuery.Series(
        __typename = typename ?: pb.f_2.a(reader, "__typename"),
        seriesEpisodeData = seriesEpisodeData
    )
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: GetNextEpisodeNewPlayerQuery.Series) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    SeriesDetailsAdapter.toJson(writer, customScalarAdapters, value.seriesEpisodeData)
  }
}
