/*
 * Holds the Marker type descriptor in its companion, which builds a MarkerLane from the adapters
 * passed to a.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class MarkerType {
  companion object : o_2<MarkerLane> {
    val type: c1_2 = c1_2.a_2("Marker").a()

    override fun a(customScalarAdapters: e0_2): MarkerLane {
      return MarkerLane(customScalarAdapters)
    }
  }
}
