/*
 * Keeps one descriptor named LivestreamExternalIdsV2, built once and returned by every read of
 * type. The companion's a creates a LivestreamExternalIdsV2Query from the given adapters.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class LivestreamExternalIdsV2Type {
  public companion object Factory : o_2<LivestreamExternalIdsV2Query> {
    private val compiledType: c1_2 = c1_2.a_2("LivestreamExternalIdsV2").a()

    public val type: c1_2
      get() = Factory.compiledType

    public override fun a(customScalarAdapters: e0_2) = LivestreamExternalIdsV2Query(customScalarAdapters)
  }
}
