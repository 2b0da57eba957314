/*
 * Holds seven SportsPage properties delegated to b(), calls c("SportsPage") when constructed, and
 * has a() wrap b() in a ReadOnlyValueMap.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class SportsPageQuery2(
  customScalarAdapters: e0_2,
) : a1_2<ReadOnlyValueMap>(customScalarAdapters) {
  public final var id: String? by b()

  public final var blocks: List<Any?>? by b()

  /**
   * sport, seo and tracking are typed as nested maps. id, title and path are Strings.
   */
  public final var sport: SportMap? by b()

  public final var seo: SEOMap? by b()

  public final var title: String? by b()

  public final var tracking: PageTrackingMap? by b()

  public final var path: String? by b()

  init {
    c("SportsPage")
  }

  override fun a(): ReadOnlyValueMap = ReadOnlyValueMap(b())
}
