/*
 * Converts the season branch of an asset-restriction fragment, whose only field is an optional
 * "series" object, to and from JSON.
 */
package app.graphql.response

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object SeriesAdapter : a_2<AssetRestrictionFragmentOnAsset.OnSeason> {
    private val RESPONSE_KEYS: List<String> = listOf("series")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): AssetRestrictionFragmentOnAsset.OnSeason {
        var series: AssetRestrictionFragmentOnAsset.Series1? = null
        while (true) {
            when (reader.b2(RESPONSE_KEYS)) {
                // The series object may be absent: the variable starts null and is passed to the
                // constructor unchecked, unlike required fields elsewhere, which go to pb.f_2.a.
                0 -> series = b_2.b(b_2.c(WatchNextAdapter7, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return AssetRestrictionFragmentOnAsset.OnSeason(
            series = series,
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: AssetRestrictionFragmentOnAsset.OnSeason) {
        writer.G("series")
        b_2.b(b_2.c(WatchNextAdapter7, false)).toJson(writer, customScalarAdapters, value.series)
    }
}
