/*
 * Converts the result data of GetNextEpisodeQuery, which is only watchNext, to and from JSON. Both
 * methods build the same wrapped ContentItemAdapter12 with the same arguments, so reading and
 * writing stay matched.
 */
package app.graphql.adapter

import app.graphql.query.GetNextEpisodeQuery

@Suppress("NAME_SHADOWING")
internal object WatchNextResponseAdapter : pb.a_2<GetNextEpisodeQuery.Data> {
  private val RESPONSE_NAMES = listOf("watchNext")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): GetNextEpisodeQuery.Data {
    var watchNext: GetNextEpisodeQuery.WatchNext? = null

    // Index 0 means "watchNext", and any other index ends the loop, so a response without that key
    // yields watchNext null.
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> watchNext = pb.b_2.b(pb.b_2.d(ContentItemAdapter12, false, 1, null)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetNextEpisodeQuery.Data(
        watchNext = watchNext
    )
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: GetNextEpisodeQuery.Data) {
    writer.G("watchNext")
    pb.b_2.b(pb.b_2.d(ContentItemAdapter12, false, 1, null)).toJson(writer, customScalarAdapters, value.watchNext)
  }
}
