/*
 * Converts the playlist-lane part of the landing-page result, which holds a headline and a lane
 * art logo. The logo goes through UrlAdapter2, wrapped by b_2.d and b_2.b. Neither field is
 * checked after the loop, so both may be null in the result.
 */
package app.graphql.adapter

import app.graphql.query.LandingPageQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object LaneHeaderAdapter : a_2<LandingPageQuery.OnPlaylistLane> {
   private val responseNames = listOf("headline", "laneArtLogo")

   override fun fromJson(reader: f_2, customScalarAdapters: e0_2): LandingPageQuery.OnPlaylistLane {
      var headline: String? = null
      var laneArtLogo: LandingPageQuery.LaneArtLogo? = null

      loop@ while (true) {
         when (reader.b2(responseNames)) {
            0 -> headline = b_2.i.fromJson(reader, customScalarAdapters)
            // The cast gives the wrapped adapter's result the LaneArtLogo type. toJson uses the
            // identical wrapper, so reading and writing stay aligned.
            1 -> laneArtLogo = b_2.b(b_2.d(UrlAdapter2, false, 1, null)).fromJson(reader, customScalarAdapters) as LandingPageQuery.LaneArtLogo?
            else -> break@loop
         }
      }
      return LandingPageQuery.OnPlaylistLane(
         headline = headline,
         laneArtLogo = laneArtLogo
      )
   }

   override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: LandingPageQuery.OnPlaylistLane) {
      writer.G("headline")
      b_2.i.toJson(writer, customScalarAdapters, value.headline)
      writer.G("laneArtLogo")
      b_2.b(b_2.d(UrlAdapter2, false, 1, null)).toJson(writer, customScalarAdapters, value.laneArtLogo)
   }
}
