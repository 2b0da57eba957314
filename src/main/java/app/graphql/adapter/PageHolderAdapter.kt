/*
 * Holds the top-level data for PageQuery: one optional page, handled by PageTypeAdapter wrapped
 * twice in both directions.
 */
package app.graphql.adapter

import app.graphql.query.PageQuery

object PageHolderAdapter : pb.a_2<PageQuery.Data> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): PageQuery.Data {
    var page: PageQuery.Page? = null
    while(true) {
      when(reader.b2(RESPONSE_NAMES)) {
        // If the loop ends without branch 0, page stays null.
        0 -> page = pb.b_2.b(pb.b_2.c(PageTypeAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PageQuery.Data(
      page = page
    )
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: PageQuery.Data) {
    writer.G("page")
    pb.b_2.b(pb.b_2.c(PageTypeAdapter, true)).toJson(writer, customScalarAdapters, value.page)
  }

  private val RESPONSE_NAMES: List<String> = listOf("page")
}
