/*
 * Reads and writes the channel page slot, which carries a __typename and, only when n_2.c accepts
 * the type ChannelPage, the page's own fields at the same JSON level. fromJson first scans for
 * __typename, then calls reader.z and hands the same reader to ChannelPageAdapter2.
 */
package app.data.adapter2

import app.sellelio.highlights.HighlightsData
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.n_2
import tb.f_2
import tb.g_2

object ChannelPageOrNullAdapter : a_2<HighlightsData.ChannelPageOrNull> {
   override fun fromJson(reader: f_2, customScalarAdapters: e0_2): HighlightsData.ChannelPageOrNull {
      var typename: String? = null
      var page: HighlightsData.ChannelPage? = null
      while (true) {
         when (reader.b2(RESPONSE_NAMES)) {
            0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // A response without __typename fails here with an IllegalStateException before any type
      // test.
      check(typename != null) { "__typename was not found" }
      if (n_2.c(n_2.h("ChannelPage"), customScalarAdapters.c,
            typename, customScalarAdapters.d, null)) {
         reader.z()
         page = ChannelPageAdapter2.fromJson(reader, customScalarAdapters)
      }
      return HighlightsData.ChannelPageOrNull(typename = typename, page = page)
   }

   override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: HighlightsData.ChannelPageOrNull) {
      writer.G("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)
      // The page fields are written inline after __typename, with no key of their own.
      if (value.page != null) {
         ChannelPageAdapter2.toJson(writer, customScalarAdapters, value.page)
      }
   }

   private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
