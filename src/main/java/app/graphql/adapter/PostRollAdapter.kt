package app.graphql.adapter

import app.graphql.query.GetPostRollRecommendationsQuery.PostRollData
import app.graphql.query.GetPostRollRecommendationsQuery.PostRollRecommendation

object PostRollAdapter : pb.a_2<PostRollData> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): PostRollData {
        var postRollRecommendation: PostRollRecommendation? = null

        while (true) {
            when (reader.b2(NAMES)) {
                0 -> postRollRecommendation = pb.b_2.b(pb.b_2.d(AssetsResponseAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The field is never required: when the key is absent, PostRollData gets null and no
        // fallback call is made.
        return PostRollData(postRollRecommendation = postRollRecommendation)
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: PostRollData) {
        writer.G("postRollRecommendation")
        pb.b_2.b(pb.b_2.d(AssetsResponseAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.postRollRecommendation)
    }

    private val NAMES = listOf("postRollRecommendation")
}
