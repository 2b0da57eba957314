/*
 * Converts the OnResumeLane of LandingPageQuery, which holds a single headline string, to and from
 * JSON through pb.b_2.i.
 */
package app.graphql.adapter

import app.graphql.query.LandingPageQuery

object HeadlineAdapter10 : pb.a_2<LandingPageQuery.OnResumeLane> {
    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): LandingPageQuery.OnResumeLane {
        var headline: String? = null
        // No null check follows the loop, so an absent headline leaves the value null and
        // OnResumeLane is still built with it.
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> headline = pb.b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return LandingPageQuery.OnResumeLane(
            headline = headline
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: LandingPageQuery.OnResumeLane
    ) {
        writer.G("headline")
        pb.b_2.i.toJson(writer, customScalarAdapters, value.headline)
    }

    private val RESPONSE_NAMES = listOf<String>(
        "headline"
    )
}
