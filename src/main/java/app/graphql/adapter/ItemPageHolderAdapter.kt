/*
 * Holds the top-level data for LandingPageQuery: a single optional page whose content is parsed
 * and written by a wrapped PageUnionAdapter2.
 */
package app.graphql.adapter

import app.graphql.query.LandingPageQuery

object ItemPageHolderAdapter : pb.a_2<LandingPageQuery.Data> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): LandingPageQuery.Data {
    var page: LandingPageQuery.Page? = null
    while(true) {
      when(reader.b2(RESPONSE_NAMES)) {
        // toJson builds the identical wrapper, so keep both in step to let written output parse
        // back.
        0 -> page = pb.b_2.b(pb.b_2.c(PageUnionAdapter2, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LandingPageQuery.Data(
      page = page
    )
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: LandingPageQuery.Data) {
    writer.G("page")
    pb.b_2.b(pb.b_2.c(PageUnionAdapter2, true)).toJson(writer, customScalarAdapters, value.page)
  }

  private val RESPONSE_NAMES: List<String> = listOf("page")
}
