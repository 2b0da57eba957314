/*
 * Holds the left, current and right EpgGridPageMap properties, each delegated to a separate b()
 * result. init passes "EpgGridNavigation" to c(), and a() wraps a fresh b() result in
 * EpgGridNavigationMap.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class EpgGridNavigationAdapter2(
  customScalarAdapters: e0_2,
) : a1_2<EpgGridNavigationMap>(customScalarAdapters) {
  private val leftArgs = b()

  private val currentArgs = b()

  private val rightArgs = b()

  public var left: EpgGridPageMap? by leftArgs

  public var current: EpgGridPageMap? by currentArgs

  public var right: EpgGridPageMap? by rightArgs

  init {
    c("EpgGridNavigation")
  }

  override fun a(): EpgGridNavigationMap = EpgGridNavigationMap(b())
}
