/*
 * Converts a still image for the new-player next-episode query, which consists of one required
 * url. fromJson refuses to build the StillImage when the url never arrives, and toJson writes it
 * back under the same key.
 */
package app.graphql.adapter

import app.graphql.query.GetNextEpisodeNewPlayerQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object UrlAdapter11 : a_2<GetNextEpisodeNewPlayerQuery.StillImage> {
   private val responseNames = listOf("url")

   override fun fromJson(reader: f_2, customScalarAdapters: e0_2): GetNextEpisodeNewPlayerQuery.StillImage {
      var url: String? = null

      while (true) {
         when (reader.b2(responseNames)) {
            0 -> url = b_2.a.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // A null url here means the loop ended without reaching case 0. The method then exits with
      // an exception instead of returning.
      if (url == null) {
         pb.f_2.a(reader, "url")
         // the assertion above always throws for the missing field
         throw IllegalStateException()
      }
      return GetNextEpisodeNewPlayerQuery.StillImage(
         url = url
      )
   }

   override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: GetNextEpisodeNewPlayerQuery.StillImage) {
      writer.G("url")
      b_2.a.toJson(writer, customScalarAdapters, value.url)
   }
}
