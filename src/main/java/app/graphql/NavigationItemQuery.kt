/*
 * Holds title, url and items as mutable properties delegated to b(), calls c("NavigationItem")
 * when constructed, and has a() wrap b() in a ReadOnlyFieldMap27.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class NavigationItemQuery(
  customScalarAdapters: e0_2,
) : a1_2<ReadOnlyFieldMap27>(customScalarAdapters) {
  public final var title: String? by b()

  public final var url: String? by b()

  public final var items: List<Any?>? by b()

  init {
    c("NavigationItem")
  }

  override fun a(): ReadOnlyFieldMap27 = ReadOnlyFieldMap27(b())
}
