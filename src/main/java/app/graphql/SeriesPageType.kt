/*
 * The companion's a() returns a new SeriesPageQuery for the given adapters. type is built from the
 * name "SeriesPage" and PageType2.type, which is passed through b before a() runs.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class SeriesPageType {
  companion object : o_2<SeriesPageQuery> {
    override fun a(customScalarAdapters: e0_2): SeriesPageQuery =
        SeriesPageQuery(customScalarAdapters)

    val type: c1_2 = c1_2.a_2("SeriesPage").b(listOf(
          PageType2.type)).a()
  }
}
