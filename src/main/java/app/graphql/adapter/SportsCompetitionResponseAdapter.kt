/*
 * Converts a sports competition page, made of a competition reference and a list of blocks,
 * between JSON and LandingPageQuery.OnSportsCompetitionPage.
 */
package app.graphql.adapter

import java.io.IOException
import app.graphql.query.LandingPageQuery

object SportsCompetitionResponseAdapter : pb.a_2<LandingPageQuery.OnSportsCompetitionPage> {
    private val RESPONSE_NAMES = listOf("sportsCompetition", "blocks")

    @Throws(IOException::class)
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): LandingPageQuery.OnSportsCompetitionPage {
        var sportsCompetition: LandingPageQuery.SportsCompetition? = null
        var blocks: List<LandingPageQuery.Block1?>? = null

        loop@ while(true) {
            when (reader.b2(RESPONSE_NAMES)) {
                // Unlike blocks, sportsCompetition uses ReferenceAdapter inside pb.b_2.c with no
                // outer wrapper; toJson uses the same form.
                0 -> sportsCompetition= pb.b_2.c(ReferenceAdapter, false).fromJson(reader, customScalarAdapters)
                1 -> blocks = pb.b_2.a(pb.b_2.b(pb.b_2.c(HeadlineItemAdapter, true))).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Both fields are required and are passed to pb.f_2.a if unread. Null blocks are then
        // dropped, so [b1, null] becomes [b1].
        return LandingPageQuery.OnSportsCompetitionPage(
            sportsCompetition = sportsCompetition ?: pb.f_2.a(reader, "sportsCompetition"),
            blocks = (blocks ?: pb.f_2.a(reader, "blocks")).filterNotNull()
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: LandingPageQuery.OnSportsCompetitionPage) {
        writer.G("sportsCompetition")
        pb.b_2.c(ReferenceAdapter,false).toJson(writer, customScalarAdapters, value.sportsCompetition)
        writer.G("blocks")
        // The blocks chain, with HeadlineItemAdapter and the true flag, must stay identical to the
        // one in fromJson.
        pb.b_2.a(pb.b_2.b(pb.b_2.c(HeadlineItemAdapter, true))).toJson(writer, customScalarAdapters, value.blocks)
    }
}
