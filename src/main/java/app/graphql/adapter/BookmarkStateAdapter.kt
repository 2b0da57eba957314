/*
 * Reads and writes SingleBlockQuery.MovieHighlight: a required id, an optional bookmark flag and
 * an optional watch-next entry built by AssetLicenseAdapter. fromJson fills the three variables by
 * branch index, and toJson writes them back in list order.
 */
package app.graphql.adapter

import app.graphql.query.SingleBlockQuery

object BookmarkStateAdapter : pb.a_2<SingleBlockQuery.MovieHighlight> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): SingleBlockQuery.MovieHighlight {
    var id: String? = null
    var bookmarked: Boolean? = null
    var watchNext: SingleBlockQuery.MovieWatchNext? = null
    while(true) {
      when(reader.b2(RESPONSE_NAMES)) {
        0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
        1 -> bookmarked = pb.b_2.l.fromJson(reader, customScalarAdapters)
        // AssetLicenseAdapter is wrapped twice here, and toJson builds the same wrapping, so both
        // directions must change together.
        2 -> watchNext = pb.b_2.b(pb.b_2.c(AssetLicenseAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only id goes through the missing-field fallback; a missing bookmarked or watchNext stays
    // null.
    return SingleBlockQuery.MovieHighlight(
        id = id ?: pb.f_2.a(reader, "id"), 
        bookmarked = bookmarked, 
        watchNext = watchNext
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: SingleBlockQuery.MovieHighlight
  ) {
    writer.G("id")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("isBookmarked")
    pb.b_2.l.toJson(writer, customScalarAdapters, value.bookmarked)
    writer.G("watchNext")
    pb.b_2.b(pb.b_2.c(AssetLicenseAdapter)).toJson(writer, customScalarAdapters, value.watchNext)
  }

  /**
   * The wire name is "isBookmarked" while the property is bookmarked, and toJson writes the same
   * spelling.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "isBookmarked", "watchNext")
}
