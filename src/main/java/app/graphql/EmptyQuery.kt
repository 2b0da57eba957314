/*
 * Builds a ReadOnlyFieldMap11 from b() and declares no typed fields.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class EmptyQuery(
  customScalarAdapters: e0_2
) : a1_2<ReadOnlyFieldMap11>(customScalarAdapters) {
  override fun a(): ReadOnlyFieldMap11 = ReadOnlyFieldMap11(b())
}
