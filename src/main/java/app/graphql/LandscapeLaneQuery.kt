/*
 * Declares the properties of a LandscapeLane object, each delegated to b(); a() wraps another b()
 * result in a LandscapeLaneMap.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class LandscapeLaneQuery(
  customScalarAdapters: e0_2,
) : a1_2<LandscapeLaneMap>(customScalarAdapters) {
  var id: String by b()

  var anchorId: String? by b()

  var assets: List<String?>? by b()

  var blockGroupId: String? by b()

  var headline: String? by b()

  var isPersonalized: Boolean? by b()

  init {
    c("LandscapeLane")
  }

  override fun a(): LandscapeLaneMap = LandscapeLaneMap(b())
}
