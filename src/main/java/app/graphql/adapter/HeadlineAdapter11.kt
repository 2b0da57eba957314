/*
 * Reads and writes LandingPageQuery.OnSportsTypeLane from two fields: headline goes through b_2.i,
 * and targetLink goes through LinkAdapter2 wrapped in b_2.d and b_2.b.
 */
package app.graphql.adapter

import app.graphql.query.LandingPageQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object HeadlineAdapter11: a_2<LandingPageQuery.OnSportsTypeLane> {

    private val responseNames = listOf("headline", "targetLink")

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: e0_2
    ): LandingPageQuery.OnSportsTypeLane {

        var headline: String? = null
        var targetLink: LandingPageQuery.TargetLink1? = null

        // Index 0 is headline and index 1 is targetLink, matching responseNames. Any other result
        // stops the loop.
        while (true) {
            when(reader.b2(responseNames)) {
                0 -> headline = b_2.i.fromJson(reader, customScalarAdapters)
                1 -> targetLink = b_2.b(b_2.d(LinkAdapter2, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are nullable and have no pb.f_2.a fallback, so a lane with neither field
        // read still builds, with two nulls.
        return LandingPageQuery.OnSportsTypeLane(
            headline = headline,
            targetLink = targetLink,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: e0_2,
        value: LandingPageQuery.OnSportsTypeLane
    ) {
        writer.G("headline")
        b_2.i.toJson(writer, customScalarAdapters, value.headline)
        writer.G("targetLink")
        b_2.b(b_2.d(LinkAdapter2, false)).toJson(writer, customScalarAdapters, value.targetLink)
    }
}
