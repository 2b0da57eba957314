/*
 * Converts LandingPageQuery.OnInteractivityLane, whose only field is headline, to and from JSON.
 */
package app.graphql.adapter

import app.graphql.query.LandingPageQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object HeadlineAdapter8 : a_2<LandingPageQuery.OnInteractivityLane> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): LandingPageQuery.OnInteractivityLane {
        var headline: String? = null
        while(true) {
          when (reader.b2(RESPONSE_NAMES)) {
            // Read through b_2.i, not b_2.a, with no fallback after the loop, so if the key never
            // comes, headline reaches the constructor as null.
            0 -> headline = b_2.i.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return LandingPageQuery.OnInteractivityLane(headline)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, `value`: LandingPageQuery.OnInteractivityLane) {
        // The key is written even when headline is null.
        writer.G("headline")
        b_2.i.toJson(writer, customScalarAdapters, value.headline)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "headline",
    )
}
