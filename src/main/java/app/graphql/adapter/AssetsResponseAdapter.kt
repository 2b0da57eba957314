/*
 * Converts the single "assets" field of a post-roll recommendation between the JSON reader and
 * writer types and GetPostRollRecommendationsQuery.PostRollRecommendation. fromJson loops over the
 * field indexes from reader.b2 until one falls outside RESPONSE_NAMES. toJson writes the same
 * field through the same adapter chain.
 */
package app.graphql.adapter

import java.io.IOException
import app.graphql.query.GetPostRollRecommendationsQuery

object AssetsResponseAdapter : pb.a_2<GetPostRollRecommendationsQuery.PostRollRecommendation> {
    private val RESPONSE_NAMES = listOf("assets")

    @Throws(IOException::class)
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): GetPostRollRecommendationsQuery.PostRollRecommendation {
        var assets: List<GetPostRollRecommendationsQuery.PostRollAsset?>? = null

        loop@ while(true) {
            when(reader.b2(RESPONSE_NAMES)) {
                0 -> assets = pb.b_2.a(pb.b_2.b(pb.b_2.c(CoverFragmentResponseAdapter2, true))).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Null entries inside the assets list are kept here, unlike the lists in the other
        // adapters. A missing field is passed to pb.f_2.a with its name.
        return GetPostRollRecommendationsQuery.PostRollRecommendation(
            assets = assets ?: pb.f_2.a(reader, "assets")
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: GetPostRollRecommendationsQuery.PostRollRecommendation) {
        writer.G("assets")
        pb.b_2.a(pb.b_2.b(pb.b_2.c(CoverFragmentResponseAdapter2, true))).toJson(writer, customScalarAdapters, value.assets)
    }
}
