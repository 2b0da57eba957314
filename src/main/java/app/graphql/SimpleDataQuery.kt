/*
 * Declares no properties and makes no c(...) call; a() only wraps b() in a ReadOnlyFieldMap37.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class SimpleDataQuery(
  customScalarAdapters: e0_2,
) : a1_2<ReadOnlyFieldMap37>(customScalarAdapters) {
  override fun a(): ReadOnlyFieldMap37 = ReadOnlyFieldMap37(b())
}
