/*
 * Keeps one descriptor named SelfServicePortalResult, built once and returned by every read of
 * type. The companion's a creates a SelfServicePortalResultBuilder from the given adapters.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class SelfServicePortalResultType {
  public companion object Factory : o_2<SelfServicePortalResultBuilder> {
    private val compiledType: c1_2 = c1_2.a_2("SelfServicePortalResult").a()

    public val type: c1_2
      get() = Factory.compiledType

    public override fun a(customScalarAdapters: e0_2) = SelfServicePortalResultBuilder(customScalarAdapters)
  }
}
