/*
 * Reads and writes the single series field of ExtraParentOnAssetFragment.OnEpisode through
 * WatchNextAdapter3, using the same wrapper chain in both directions.
 */
package app.graphql.response

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object SeriesDataAdapter : a_2<ExtraParentOnAssetFragment.OnEpisode> {
    private val RESPONSE_NAMES = listOf("series")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): ExtraParentOnAssetFragment.OnEpisode {
        var series: ExtraParentOnAssetFragment.Series? = null

        // The loop runs while b2 returns 0. If series appears more than once, the last value wins.
        // If it never appears, series stays null and is passed on unchecked.
        while (reader.b2(RESPONSE_NAMES) == 0) {
            series = b_2.b(b_2.d(WatchNextAdapter3, false)).fromJson(reader, customScalarAdapters)
        }

        return ExtraParentOnAssetFragment.OnEpisode(
            series = series
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: ExtraParentOnAssetFragment.OnEpisode) {
        writer.G("series")
        b_2.b(b_2.d(WatchNextAdapter3, false)).toJson(writer, customScalarAdapters, value.series)
    }
}
