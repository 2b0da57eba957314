/*
 * Converts the top-level Data of the page-title query, which holds only an optional page. The page
 * itself is handled by TitleAdapter inside the b_2.d and b_2.b wrappers, the same nesting in both
 * directions.
 */
package app.graphql.adapter

import app.graphql.query.PageTitleQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object PageAdapter2 : a_2<PageTitleQuery.Data> {
   private val responseNames = listOf("page")

   override fun fromJson(reader: f_2, customScalarAdapters: e0_2): PageTitleQuery.Data {
      var page: PageTitleQuery.Page? = null

      loop@ while (true) {
         when (reader.b2(responseNames)) {
            // If page never arrives, Data is built with page set to null instead of failing.
            0 -> page = b_2.b(b_2.d(TitleAdapter, false, 1, null)).fromJson(reader, customScalarAdapters) as PageTitleQuery.Page?
            else -> break@loop
         }
      }
      return PageTitleQuery.Data(page = page)
   }

   override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: PageTitleQuery.Data) {
      writer.G("page")
      b_2.b(b_2.d(TitleAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.page)
   }
}
