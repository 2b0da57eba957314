/*
 * Subclasses a1_2 for DataMap, wrapping the result of b() in a new DataMap.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class DataBuilder(
  customScalarAdapters: e0_2,
) : a1_2<DataMap>(customScalarAdapters) {
  override fun a() = DataMap(b())
}
