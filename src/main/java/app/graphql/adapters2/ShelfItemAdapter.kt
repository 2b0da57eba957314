/*
 * Reads and writes SolreTraBlockQuery.OnPageTeaser. The loop collects __typename, reader.z() is
 * called, and PageTeaserFragment2Adapter then always reads pageTeaserFragment from the same
 * reader. toJson writes __typename under its key, then hands the writer to
 * PageTeaserFragment2Adapter, whose output carries no key of its own.
 */
package app.graphql.adapters2

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import app.blocks.SolreTraBlockQuery
import app.graphql.response.PageTeaserFragment2Adapter
import tb.f_2
import tb.g_2

object ShelfItemAdapter : a_2<SolreTraBlockQuery.OnPageTeaser> {

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): SolreTraBlockQuery.OnPageTeaser {
        var typename: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.z()
        val pageTeaserFragment = PageTeaserFragment2Adapter.fromJson(reader, customScalarAdapters)
        if (typename == null) {
            pb.f_2.a(reader, "__typename")
        }
        return SolreTraBlockQuery.OnPageTeaser(
            typename,
            pageTeaserFragment,
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: SolreTraBlockQuery.OnPageTeaser) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        PageTeaserFragment2Adapter.toJson(writer, customScalarAdapters, value.pageTeaserFragment)
    }

    /**
     * Only "__typename" is matched by the loop, at index 0; any other value returned by reader.b2
     * ends it.
     */
    private val RESPONSE_NAMES = listOf("__typename")
}
