/*
 * Reads and writes the OnFeaturedLane of LandingPageQuery, whose only field is headline.
 */
package app.graphql.adapter

import app.graphql.query.LandingPageQuery

object HeadlineAdapter4 : pb.a_2<LandingPageQuery.OnFeaturedLane> {
    private val RESPONSE_NAMES = listOf("headline")

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): LandingPageQuery.OnFeaturedLane {
        var headline: String? = null
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> headline = pb.b_2.i.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // No check runs here. headline is read through pb.b_2.i into a String?, so when the field
        // is absent the lane is built with a null headline.
        return LandingPageQuery.OnFeaturedLane(
            headline,
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: LandingPageQuery.OnFeaturedLane
    ) {
        writer.G("headline")
        pb.b_2.i.toJson(writer, customScalarAdapters, value.headline)
    }

}
