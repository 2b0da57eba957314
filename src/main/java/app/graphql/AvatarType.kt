/*
 * Holds the Avatar type descriptor in its companion and creates an AvatarQuery from the adapters
 * passed to a.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class AvatarType {
  companion object : o_2<AvatarQuery> {
    val type: c1_2 = c1_2.a_2("Avatar").a()

    override fun a(customScalarAdapters: e0_2): AvatarQuery {
      return AvatarQuery(customScalarAdapters)
    }
  }
}
