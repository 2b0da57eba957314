/*
 * Reads and writes the headline of a teaser lane in the landing page query as
 * LandingPageQuery.OnTeaserLane.
 */
package app.graphql.adapter

import app.graphql.query.LandingPageQuery

object HeadlineAdapter14 : pb.a_2<LandingPageQuery.OnTeaserLane> {
    private val RESPONSE_NAMES = listOf("headline")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): LandingPageQuery.OnTeaserLane {
        var _headline: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> _headline = pb.b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // headline is read through pb.b_2.i and has no fallback, so a missing headline yields
        // OnTeaserLane(headline = null), and toJson passes that null to the same adapter.
        return LandingPageQuery.OnTeaserLane(
                headline = _headline,
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: LandingPageQuery.OnTeaserLane) {
        writer.G("headline")
        pb.b_2.i.toJson(writer, customScalarAdapters, value.headline)
    }

}
