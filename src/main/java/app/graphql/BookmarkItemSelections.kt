/*
 * The companion Factory implements o_2 for BookmarkItem: a() makes a fresh BookmarkItemBuilder on
 * each call, while type returns one c1_2 that is built once.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class BookmarkItemSelections {
  companion object Factory : o_2<BookmarkItemBuilder> {
    private val bookmarkItemType: c1_2 =
      c1_2.a_2("BookmarkItem").a()

    override fun a(customScalarAdapters: e0_2): BookmarkItemBuilder =
        BookmarkItemBuilder(customScalarAdapters)

    val type: c1_2
      get() = bookmarkItemType
  }
}
