/*
 * Reads and writes the series field of AssetRestrictionFragmentOnAsset.OnEpisode1 through
 * WatchNextAdapter8; no field here is required.
 */
package app.graphql.response

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object SeriesWrapperAdapter : a_2<AssetRestrictionFragmentOnAsset.OnEpisode1> {
    private val RESPONSE_NAMES = listOf("series")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): AssetRestrictionFragmentOnAsset.OnEpisode1 {
        var series: AssetRestrictionFragmentOnAsset.Series2? = null

        while (reader.b2(RESPONSE_NAMES) == 0) {
            // A fresh wrapper chain is built on each pass. toJson builds the identical chain
            // b_2.b(b_2.d(WatchNextAdapter8, false)), and the two are kept the same.
            series = b_2.b(b_2.d(WatchNextAdapter8, false)).fromJson(reader, customScalarAdapters)
        }

        return AssetRestrictionFragmentOnAsset.OnEpisode1(
            series = series
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: AssetRestrictionFragmentOnAsset.OnEpisode1) {
        writer.G("series")
        b_2.b(b_2.d(WatchNextAdapter8, false)).toJson(writer, customScalarAdapters, value.series)
    }
}
