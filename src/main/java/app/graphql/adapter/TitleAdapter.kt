/*
 * Maps the Page object of PageTitleQuery, which holds a single title, to and from JSON.
 */
package app.graphql.adapter

import app.graphql.query.PageTitleQuery.Page

object TitleAdapter : pb.a_2<Page> {
  private val RESPONSE_NAMES: List<String> = listOf("title")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Page {
    var title: String? = null
    loop@ while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> title = pb.b_2.i.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // title has no fallback, so a response without it gives a Page whose title is null, and toJson
    // still writes the title key for it.
    return Page(
        title = title
    )
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Page) {
    writer.G("title")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.title)
  }
}
