/*
 * Holds the ExtraPage type descriptor, built with PageType2.type passed to b(), and returns a new
 * ExtraPageBuilder for the given adapters.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

public class ExtraPageAdapter() {
  public companion object : o_2<ExtraPageBuilder> {
    private val extraPageType: c1_2 = c1_2.a_2("ExtraPage")
        .b(listOf(PageType2.type)).a()

    /**
     * Returns the same instance each time.
     */
    public val `type`: c1_2
      get() = extraPageType

    public override fun `a`(customScalarAdapters: e0_2): ExtraPageBuilder =
        ExtraPageBuilder(customScalarAdapters)
  }
}
