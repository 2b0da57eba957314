/*
 * Companion factory that builds a LinkQuery from the given e0_2 and holds the "Link" c1_2 type.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class LinkAdapter {
    companion object: o_2<LinkQuery> {
        override fun a(customScalarAdapters: e0_2): LinkQuery =
            LinkQuery(customScalarAdapters)
        val type: c1_2 = c1_2.a_2("Link").a()
    }
}
