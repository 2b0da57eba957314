/*
 * Subclass of a1_2 for the "Benefits" type name; each a() call wraps what b() returns in a new
 * ReadOnlyResponseMap2.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class BenefitsAdapter(customScalarAdapters: e0_2) :
    a1_2<ReadOnlyResponseMap2>(customScalarAdapters) {
  private val headlineMap: MutableMap<String, Any?>

  private val itemsMap: MutableMap<String, Any?>

  /**
   * Kotlin requires each val without an initializer to be assigned exactly once before
   * construction ends, so both maps are set here before c runs.
   */
  init {
    this.headlineMap = b()
    this.itemsMap = b()
    c("Benefits")
  }

  override fun a(): ReadOnlyResponseMap2 = ReadOnlyResponseMap2(b())
}
