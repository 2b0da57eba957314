/*
 * Factory returns a new NavigationItemQuery on each a() call. Through type, it exposes one c1_2
 * named NavigationItem that is built once with the companion.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class NavigationItemSelections {
  companion object Factory : o_2<NavigationItemQuery> {
    private val navigationItemType: c1_2 =
      c1_2.a_2("NavigationItem").a()

    override fun a(customScalarAdapters: e0_2): NavigationItemQuery =
        NavigationItemQuery(customScalarAdapters)

    val type: c1_2
      get() = navigationItemType
  }
}
