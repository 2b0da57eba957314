/*
 * The companion declares two named variables and an "ExternalLinkCollection" type descriptor, and
 * its factory builds an ExternalLinkCollectionFragment.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

public class ExternalLinkCollectionType {
  public companion object : o_2<ExternalLinkCollectionFragment> {
    /**
     * firstVariable and offsetVariable are built the same way and differ only in the name string.
     */
    public val firstVariable: t_2 =
        t_2.a_2("first").a()

    public val offsetVariable: t_2 =
        t_2.a_2("offset").a()

    public val type: c1_2 =
        c1_2.a_2("ExternalLinkCollection").a()

    public override fun a(customScalarAdapters: e0_2):
        ExternalLinkCollectionFragment = ExternalLinkCollectionFragment(customScalarAdapters)
  }
}
