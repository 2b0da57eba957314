/*
 * Converts the channel page of the highlights response between JSON and
 * HighlightsData.ChannelPage, handing each highlight, each asset and the brand to their own
 * adapters. A value's position in RESPONSE_NAMES decides which branch of fromJson reads it, and
 * toJson writes the fields in that list's order.
 */
package app.data.adapter2

import app.sellelio.highlights.HighlightsData
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object ChannelPageAdapter2 : a_2<HighlightsData.ChannelPage> {
   override fun fromJson(reader: f_2, customScalarAdapters: e0_2): HighlightsData.ChannelPage {
      var highlights: List<HighlightsData.ContentTypename?>? = null
      var assets: List<HighlightsData.Reference?>? = null
      var brand: HighlightsData.ContentItem? = null
      while (true) {
         when (reader.b2(RESPONSE_NAMES)) {
            0 -> highlights =
               b_2.a(b_2.b(b_2.d(ContentTypenameAdapter))).fromJson(reader, customScalarAdapters)
            1 -> assets = b_2.a(b_2.b(b_2.d(ReferenceAdapter))).fromJson(reader, customScalarAdapters)
            2 -> brand = b_2.b(b_2.d(ContentItemAdapter)).fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // Only brand may be absent. If highlights or assets never appeared in the input, pb.f_2.a is
      // called with that field's name, so an empty list that was read is kept as is and is not
      // treated like a missing one.
      return HighlightsData.ChannelPage(highlights = highlights ?: pb.f_2.a(reader, "highlights"),
         assets = assets ?: pb.f_2.a(reader, "assets"), brand = brand)
   }

   override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: HighlightsData.ChannelPage) {
      writer.G("highlights")
      b_2.a(b_2.b(b_2.d(ContentTypenameAdapter))).toJson(writer, customScalarAdapters,
         value.highlights)
      writer.G("assets")
      b_2.a(b_2.b(b_2.d(ReferenceAdapter))).toJson(writer, customScalarAdapters, value.assets)
      writer.G("brand")
      b_2.b(b_2.d(ContentItemAdapter)).toJson(writer, customScalarAdapters, value.brand)
   }

   private val RESPONSE_NAMES: List<String> = listOf("highlights", "assets", "brand")
}
