/*
 * Builder for EpgEvent objects: endDate and startDate are Long properties delegated through p_2
 * with the adapter that customScalarAdapters gives for TimestampType, while program is delegated
 * to b(); a passes b() to ReadOnlyArgumentMap.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2
import apollo.api.p_2

class EpgEventData(
  customScalarAdapters: e0_2,
) : a1_2<ReadOnlyArgumentMap>(customScalarAdapters) {
  var endDate: Long by p_2(customScalarAdapters.h(TimestampType.type))

  var startDate: Long by p_2(customScalarAdapters.h(TimestampType.type))

  var program: EpgProgramMap by b()

  override fun a(): ReadOnlyArgumentMap {
    return ReadOnlyArgumentMap(b())
  }

  init {
    // GraphQL type name of the built object
    c("EpgEvent")
  }
}
