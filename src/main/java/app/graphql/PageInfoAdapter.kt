/*
 * Supplies the "PageInfo" type descriptor and creates a PageInfoBuilder from custom scalar
 * adapters.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class PageInfoAdapter {
  companion object : o_2<PageInfoBuilder> {
    val type: c1_2 = c1_2.a_2("PageInfo").a()

    override fun a(customScalarAdapters: e0_2): PageInfoBuilder = PageInfoBuilder(customScalarAdapters)
  }
}
