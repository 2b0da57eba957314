/*
 * The companion's a() returns a new SeoBuilder for the given adapters, and type is built by
 * c1_2.a_2("SEO").a().
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class SeoType {
  companion object : o_2<SeoBuilder> {
    override fun a(customScalarAdapters: e0_2): SeoBuilder =
        SeoBuilder(customScalarAdapters)

    val type: c1_2 = c1_2.a_2("SEO").a()
  }
}
