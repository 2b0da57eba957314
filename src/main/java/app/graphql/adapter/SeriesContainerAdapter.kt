/*
 * Wraps GetBonusQuery.BonusData, whose only field is series. That field is read and written
 * through ItemWithExtrasAdapter wrapped in pb.b_2.d(..., false, 1, null) and pb.b_2.b. No field is
 * checked, so an absent series yields null.
 */
package app.graphql.adapter

import app.graphql.query.GetBonusQuery

object SeriesContainerAdapter : pb.a_2<GetBonusQuery.BonusData> {
    private val RESPONSE_NAMES: List<String> = listOf<String>(
        "series",
    )

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): GetBonusQuery.BonusData {
        var series: GetBonusQuery.Series? = null

        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                // Index 0 is the only recognised result; any other result ends the loop.
                0 -> series = pb.b_2.b(pb.b_2.d(ItemWithExtrasAdapter, false, 1, null))
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }

        }

        return GetBonusQuery.BonusData(
            series = series
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: GetBonusQuery.BonusData
    ) {
        writer.G("series")
        // Uses the same wrapper chain as fromJson, so the read and write forms of series stay
        // matched.
        pb.b_2.b(pb.b_2.d(ItemWithExtrasAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.series)
    }
}
