/*
 * Describes the GridPage type, passing a one-element list holding PageType2.type to b while
 * building it, and creates GridPageBuilder instances from the given adapters.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

class GridPageType {
  companion object : o_2<GridPageBuilder> {
    // Creates a builder for this type
    override fun a(customScalarAdapters: e0_2): GridPageBuilder =
        GridPageBuilder(customScalarAdapters)

    val type: c1_2 = c1_2.a_2("GridPage").b(
        listOf(PageType2.type)).a()

    private val firstArg: t_2 = t_2.a_2("first").a()

    private val offsetArg: t_2 = t_2.a_2("offset").a()
  }
}
