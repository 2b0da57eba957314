/*
 * Subclass of a1_2 for the "SubscriptionsData" type name; each a() call wraps what b() returns in
 * a new ReadOnlyAssetMap.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class SubscriptionsDataAdapter(customScalarAdapters: e0_2) :
    a1_2<ReadOnlyAssetMap>(customScalarAdapters) {
  private val configMap: MutableMap<String, Any?>

  private val configV2Map: MutableMap<String, Any?>

  init {
    this.configMap = b()
    this.configV2Map = b()
    c("SubscriptionsData")
  }

  override fun a(): ReadOnlyAssetMap = ReadOnlyAssetMap(b())
}
