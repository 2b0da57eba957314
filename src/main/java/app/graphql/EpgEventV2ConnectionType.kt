/*
 * Companion describes the EpgEventV2Connection type and, through a(), makes a new
 * EpgEventV2ConnectionQuery for each adapters argument.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class EpgEventV2ConnectionType {
  companion object : o_2<EpgEventV2ConnectionQuery> {
    val type: c1_2 =
          c1_2.a_2("EpgEventV2Connection")
              .a()

    override fun a(customScalarAdapters: e0_2) =
          EpgEventV2ConnectionQuery(customScalarAdapters)

  }
}
