/*
 * The companion exposes the "ExternalLink" c1_2 descriptor, and through o_2's a() it creates an
 * ExternalLinkQuery from the given adapters.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

public class ExternalLinkType {
  public companion object : o_2<ExternalLinkQuery> {
    public val type: c1_2 = c1_2.a_2("ExternalLink").a()

    override fun a(customScalarAdapters: e0_2): ExternalLinkQuery =
        ExternalLinkQuery(customScalarAdapters)
  }
}
