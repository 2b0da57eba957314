/*
 * Builder for a SportsTypeLane: its nullable lane fields delegate to b(), and a() passes b() to
 * SportsTypeLaneMap.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class SportsTypeLaneQuery(
  customScalarAdapters: e0_2,
) : a1_2<SportsTypeLaneMap>(customScalarAdapters) {
  public var id: String? by b()

  public var anchorId: String? by b()

  public var assets: List<AssetMap?>? by b()

  public var blockGroupId: String? by b()

  public var headline: String? by b()

  public var isPersonalized: Boolean? by b()

  public var targetLink: LinkMap? by b()

  override fun a(): SportsTypeLaneMap = SportsTypeLaneMap(b())

  /**
   * Runs after the b() delegates above are created, because Kotlin initializes in source order.
   */
  init {
    // GraphQL type name of the built object
    c("SportsTypeLane")
  }
}
