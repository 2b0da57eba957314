/*
 * Reads and writes Top10BlockAssetsQuery.Data, whose only field, mostWatchedLiveBrands, is a list
 * with elements handled by LivestreamDataAdapter. The same stack of b_2 wrappers is built in
 * fromJson and toJson, so both directions treat the field the same way.
 */
package app.graphql.adapters2

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import app.blocks.Top10BlockAssetsQuery
import tb.f_2
import tb.g_2

object LiveBrandsAdapter : a_2<Top10BlockAssetsQuery.Data> {

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): Top10BlockAssetsQuery.Data {
        var mostWatchedLiveBrands: List<Top10BlockAssetsQuery.MostWatchedLiveBrand?>? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> mostWatchedLiveBrands = b_2.b(b_2.a(b_2.b(b_2.c(LivestreamDataAdapter, false)))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent mostWatchedLiveBrands field is not an error here; Data is simply built with it
        // null.
        return Top10BlockAssetsQuery.Data(
            mostWatchedLiveBrands,
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: Top10BlockAssetsQuery.Data) {
        writer.G("mostWatchedLiveBrands")
        b_2.b(b_2.a(b_2.b(b_2.c(LivestreamDataAdapter, false)))).toJson(writer, customScalarAdapters, value.mostWatchedLiveBrands)
    }

    private val RESPONSE_NAMES = listOf("mostWatchedLiveBrands")
}
