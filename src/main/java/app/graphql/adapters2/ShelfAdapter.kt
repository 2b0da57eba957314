/*
 * Converts SolreTraBlockQuery.OnTeaser to and from JSON as a __typename plus a teaser fragment
 * owned by TeaserAdapter. The fragment is always read from the same reader, right after the
 * __typename loop and a reader.z() call. On output it follows __typename directly, with no key of
 * its own.
 */
package app.graphql.adapters2

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import app.blocks.SolreTraBlockQuery
import app.graphql.response.TeaserAdapter
import tb.f_2
import tb.g_2

object ShelfAdapter : a_2<SolreTraBlockQuery.OnTeaser> {

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): SolreTraBlockQuery.OnTeaser {
        var typename: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.z()
        val pageTeaserFragment = TeaserAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename is reported by name to pb.f_2.a, and only after TeaserAdapter has
        // already read.
        if (typename == null) {
            pb.f_2.a(reader, "__typename")
        }
        return SolreTraBlockQuery.OnTeaser(
            typename,
            pageTeaserFragment,
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: SolreTraBlockQuery.OnTeaser) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        TeaserAdapter.toJson(writer, customScalarAdapters, value.pageTeaserOnTeaserFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
