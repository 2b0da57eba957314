/*
 * The companion object implements o_2 for LivestreamQuery, and its a() builds a fresh query from
 * the given custom scalar adapters.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

class LivestreamAdapter {
  companion object : o_2<LivestreamQuery> {
    /**
     * Argument descriptors named first, offset, from and to.
     */
    val firstArgument: t_2 = t_2.a_2("first").a()
    val offsetArgument: t_2 = t_2.a_2("offset").a()
    val fromArgument: t_2 = t_2.a_2("from").a()
    val toArgument: t_2 = t_2.a_2("to").a()
    /**
     * A second set of descriptors reusing the same four argument names.
     */
    val otherFirstArgument: t_2 = t_2.a_2("first").a()
    val otherOffsetArgument: t_2 = t_2.a_2("offset").a()
    val otherFromArgument: t_2 = t_2.a_2("from").a()
    val otherToArgument: t_2 = t_2.a_2("to").a()
    /**
     * Type descriptor for "Livestream", built with AssetType.type passed in a list.
     */
    val type: c1_2 = c1_2.a_2("Livestream").b(listOf(AssetType.type)).a()

    override fun a(customScalarAdapters: e0_2): LivestreamQuery = LivestreamQuery(customScalarAdapters)
  }
}
