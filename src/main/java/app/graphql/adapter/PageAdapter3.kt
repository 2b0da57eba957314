/*
 * Converts PathPageQuery.Data, which holds a single page object read and written through
 * ContentPageAdapter, to and from its JSON response form.
 */
package app.graphql.adapter

import app.graphql.query.PathPageQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2

object PageAdapter3: a_2<PathPageQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("page")

  override fun fromJson(reader: tb.f_2,
      customScalarAdapters: e0_2): PathPageQuery.Data {
    var page: PathPageQuery.Page? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> page =
            b_2.b(b_2.c(ContentPageAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // page gets no null check, so a response without a page key yields Data with page null.
    return PathPageQuery.Data(
      page = page
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: e0_2,
    value: PathPageQuery.Data
  ) {
    writer.G("page")
    b_2.b(b_2.c(ContentPageAdapter, true)).toJson(writer, customScalarAdapters,
        value.page)
  }
}
