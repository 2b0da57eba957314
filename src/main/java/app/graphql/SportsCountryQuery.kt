package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

/**
 * Collects the fields of a SportsCountry object and builds a [ReadOnlyFieldMapE] from them.
 */
class SportsCountryQuery(
  customScalarAdapters: e0_2,
) : a1_2<ReadOnlyFieldMapE>(customScalarAdapters) {

  /**
   * These three properties initialize first, so c("SportsCountry") runs after all of them.
   */
  private val idArgs = b()

  private val titleArgs = b()

  private val flagArgs = b()

  init {
    c("SportsCountry")
  }

  override fun a(): ReadOnlyFieldMapE {
    return ReadOnlyFieldMapE(b())
  }
}
