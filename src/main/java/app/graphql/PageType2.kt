/*
 * The companion supplies the "Page" u0_2 descriptor that MoviePageType refers to, and a() creates
 * a PageBuilder.
 */
package app.graphql

import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.u0_2

public class PageType2 {
  public companion object : o_2<PageBuilder> {
    public val type: u0_2 = u0_2.a_2("Page").a()

    override fun a(customScalarAdapters: e0_2): PageBuilder =
        PageBuilder(customScalarAdapters)
  }
}
