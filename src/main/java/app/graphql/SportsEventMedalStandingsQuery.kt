/*
 * Mutable builder for medal standings: id, title and table are delegated properties,
 * "SportsEventMedalStandings" goes to c() at construction, and a() wraps the result.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

public class SportsEventMedalStandingsQuery(customScalarAdapters: e0_2) :
    a1_2<SportsEventMedalStandingsMap>(customScalarAdapters) {
  // Property values are stored in the builder's field map
  public var id: String by b()

  public var title: String by b()

  /**
   * Elements are untyped, so nothing here checks their contents.
   */
  public var table: List<Any?> by b()

  init {
    c("SportsEventMedalStandings")
  }

  override fun a(): SportsEventMedalStandingsMap = SportsEventMedalStandingsMap(b())
}
