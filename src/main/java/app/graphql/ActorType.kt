/*
 * Holds the Actor type descriptor in its companion, which builds an ActorLane from the adapters
 * passed to a.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class ActorType {
  companion object : o_2<ActorLane> {
    val type: c1_2 = c1_2.a_2("Actor").a()

    override fun a(customScalarAdapters: e0_2): ActorLane {
      return ActorLane(customScalarAdapters)
    }
  }
}
