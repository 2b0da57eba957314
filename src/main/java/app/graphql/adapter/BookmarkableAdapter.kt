/*
 * Converts a SingleBlockQuery.SeriesHighlight to and from a JSON stream under the keys id,
 * isBookmarked and watchNext. fromJson collects each value as its index arrives in the loop, then
 * builds the object once the loop ends; toJson writes the three keys in list order, each name
 * before its value.
 */
package app.graphql.adapter

import app.graphql.query.SingleBlockQuery

object BookmarkableAdapter : pb.a_2<SingleBlockQuery.SeriesHighlight> {
    private val RESPONSE_NAMES = listOf(
        "id",
            "isBookmarked",
            "watchNext"
    )

    /**
     * The index from reader.b2 picks the field, and 0, 1 and 2 line up with the entries of
     * RESPONSE_NAMES. If the same index comes back twice, the later assignment wins. The key
     * isBookmarked fills the bookmarked property, and only id has a fallback when it is absent.
     */
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): SingleBlockQuery.SeriesHighlight {
        var id: String? = null
        var bookmarked: Boolean? = null
        var watchNext: SingleBlockQuery.SeriesWatchNext? = null
        while (true) {
                  when (reader.b2(RESPONSE_NAMES)) {
                      0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                              1 -> bookmarked = pb.b_2.l.fromJson(reader, customScalarAdapters)
                              // watchNext is decoded by LabelAssetAdapter wrapped through pb.b_2.d
                              // and pb.b_2.b, and toJson uses the same wrapping, so change both
                              // together.
                              2 -> watchNext = pb.b_2.b(pb.b_2.d(LabelAssetAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SingleBlockQuery.SeriesHighlight(
              id = id ?: pb.f_2.a(reader, "id"),
              bookmarked = bookmarked,
              watchNext = watchNext
      )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: SingleBlockQuery.SeriesHighlight) {
            writer.G("id")
      pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
  
            writer.G("isBookmarked")
      pb.b_2.l.toJson(writer, customScalarAdapters, value.bookmarked)
  
            writer.G("watchNext")
      pb.b_2.b(pb.b_2.d(LabelAssetAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.watchNext)
  }
}
