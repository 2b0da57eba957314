/*
 * Maps the OnRecoForYouLane part of LandingPageQuery to and from JSON through two fields, headline
 * and recommendation. recommendation is handled by RecoCorrelationAdapter inside pb.b_2 wrappers.
 * Neither field has a fallback, so both may stay null when absent, and toJson writes them in the
 * order of RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.graphql.query.LandingPageQuery.OnRecoForYouLane
import app.graphql.query.LandingPageQuery.Recommendation

object HeadlineRecommendationAdapter : pb.a_2<OnRecoForYouLane> {
  private val RESPONSE_NAMES: List<String> = listOf("headline", "recommendation")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): OnRecoForYouLane {
    var headline: String? = null
    var recommendation: Recommendation? = null
    loop@ while (true) {
      // Result 0 is headline and 1 is recommendation, matching their positions in RESPONSE_NAMES,
      // and any other result ends the scan.
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> headline = pb.b_2.i.fromJson(reader, customScalarAdapters)
        1 -> recommendation = pb.b_2.b(pb.b_2.c(RecoCorrelationAdapter)).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return OnRecoForYouLane(
        headline = headline,
        recommendation = recommendation
    )
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: OnRecoForYouLane) {
    writer.G("headline")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.headline)
    writer.G("recommendation")
    pb.b_2.b(pb.b_2.c(RecoCorrelationAdapter)).toJson(writer, customScalarAdapters, value.recommendation)
  }
}
