/*
 * Extends a1_2 so that a() returns the result of b() wrapped in a ReadOnlyFieldMap28.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class LivePageQuery(
  customScalarAdapters: e0_2
) : a1_2<ReadOnlyFieldMap28>(customScalarAdapters) {

  override fun a(): ReadOnlyFieldMap28 {
    return ReadOnlyFieldMap28(b())
  }
}
