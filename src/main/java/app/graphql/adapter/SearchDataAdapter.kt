/*
 * Holds the top-level data of the search query. Its single search field is read and written
 * through PagedResultsAdapter and may stay null, since nothing checks it after the loop.
 */
package app.graphql.adapter

import app.graphql.query.SearchQuery

object SearchDataAdapter: pb.a_2<SearchQuery.Data> {
  private val FIELD_NAMES: List<String> = listOf("search")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      SearchQuery.Data {
    var search: SearchQuery.Search? = null
    while(true) {
      when(reader.b2(FIELD_NAMES)) {
        0 -> search =
            pb.b_2.b(pb.b_2.c(PagedResultsAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SearchQuery.Data(search)
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: SearchQuery.Data
  ) {
    // The key is written even when search is null.
    writer.G("search")
    pb.b_2.b(pb.b_2.c(PagedResultsAdapter)).toJson(writer, customScalarAdapters,
        value.search)
  }
}
