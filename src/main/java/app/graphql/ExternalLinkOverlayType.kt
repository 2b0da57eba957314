/*
 * Keeps one descriptor named ExternalLinkOverlay, built once and returned by every read of type.
 * The companion's a creates an ExternalLinkOverlayQuery from the adapters it is given.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class ExternalLinkOverlayType {
  public companion object Factory : o_2<ExternalLinkOverlayQuery> {
    private val compiledType: c1_2 = c1_2.a_2("ExternalLinkOverlay").a()

    public val type: c1_2
      get() = Factory.compiledType

    public override fun a(customScalarAdapters: e0_2) = ExternalLinkOverlayQuery(customScalarAdapters)
  }
}
