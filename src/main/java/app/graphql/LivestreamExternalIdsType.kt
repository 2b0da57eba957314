/*
 * Companion creates a new LivestreamExternalIdsAdapter on each a call and exposes a public value
 * built once from the name "LivestreamExternalIds", which Java code reaches through typeOf.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class LivestreamExternalIdsType {
    companion object : o_2<LivestreamExternalIdsAdapter> {
        val type = c1_2.a_2("LivestreamExternalIds").a()

        @JvmName("typeOf") fun getType(): c1_2 = type

        override fun a(customScalarAdapters: e0_2): LivestreamExternalIdsAdapter = LivestreamExternalIdsAdapter(customScalarAdapters)
    }
}
