/*
 * Builds a SportsCompetitionPage object on top of a1_2: each private field takes its value from
 * b() at construction, the init block passes the typename to c, and a wraps b() in a
 * ReadOnlyFieldMap4.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class SportsCompetitionPageQuery(
  customScalarAdapters: e0_2,
) : a1_2<ReadOnlyFieldMap4>(customScalarAdapters) {
  private var idValue: Any? = b()

  private var blocksValue: Any? = b()

  private var sportsCompetitionValue: Any? = b()

  private var seoValue: Any? = b()

  private var titleValue: Any? = b()

  private var trackingValue: Any? = b()

  private var pathValue: Any? = b()

  /**
   * Kotlin runs property initialisers and init blocks in declaration order, so this runs after
   * every field above is set.
   */
  init {
    // typename of the built object
    c("SportsCompetitionPage")
  }

  override fun a(): ReadOnlyFieldMap4 = ReadOnlyFieldMap4(b())
}
