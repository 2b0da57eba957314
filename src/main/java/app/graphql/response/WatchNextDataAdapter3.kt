/*
 * Reads and writes the single watchNext field of ExtraParentOnAssetFragment.OnMovie through
 * TypenameBrandAdapter.
 */
package app.graphql.response

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object WatchNextDataAdapter3 : a_2<ExtraParentOnAssetFragment.OnMovie> {
    private val RESPONSE_NAMES = listOf("watchNext")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): ExtraParentOnAssetFragment.OnMovie {
        var watchNext: ExtraParentOnAssetFragment.WatchNext1? = null

        // Unlike the series adapters, this wraps with b_2.c(..., true) rather than b_2.d(...,
        // false). toJson uses the same chain, and watchNext stays null when the loop never sees
        // index 0.
        while (reader.b2(RESPONSE_NAMES) == 0) {
            watchNext = b_2.b(b_2.c(TypenameBrandAdapter, true)).fromJson(reader, customScalarAdapters)
        }

        return ExtraParentOnAssetFragment.OnMovie(
            watchNext = watchNext
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: ExtraParentOnAssetFragment.OnMovie) {
        writer.G("watchNext")
        b_2.b(b_2.c(TypenameBrandAdapter, true)).toJson(writer, customScalarAdapters, value.watchNext)
    }
}
