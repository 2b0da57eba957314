/*
 * Exposes a cached __EnumValue operation and, as an o_2 factory, builds a new EnumValueBuilder
 * from each e0_2 passed to a.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class EnumValueQuery {
  companion object : o_2<EnumValueBuilder> {
    private val OPERATION: c1_2 = c1_2.a_2("__EnumValue").a()

    val operation: c1_2
      get() = OPERATION

    override fun a(customScalarAdapters: e0_2): EnumValueBuilder =
        EnumValueBuilder(customScalarAdapters)
  }
}
