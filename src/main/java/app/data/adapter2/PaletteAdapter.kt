/*
 * Converts the palette block of the highlights response, three string fields, between JSON and
 * HighlightsData.Palette. fromJson matches each value to a field by its index in RESPONSE_NAMES
 * and stops at the first index outside 0 to 2. toJson writes the three fields in the list's order.
 */
package app.data.adapter2

import app.sellelio.highlights.HighlightsData
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object PaletteAdapter : a_2<HighlightsData.Palette> {
   override fun fromJson(reader: f_2, customScalarAdapters: e0_2): HighlightsData.Palette {
      var vibrantColor: String? = null
      var darkVibrantColor: String? = null
      var url: String? = null
      while (true) {
         when (reader.b2(RESPONSE_NAMES)) {
            0 -> vibrantColor = b_2.a.fromJson(reader, customScalarAdapters)
            1 -> darkVibrantColor = b_2.a.fromJson(reader, customScalarAdapters)
            2 -> url = b_2.a.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // All three fields are required: any one that was never read is replaced by the result of
      // pb.f_2.a called with its name.
      return HighlightsData.Palette(vibrantColor = vibrantColor ?: pb.f_2.a(reader, "vibrantColor"),
         darkVibrantColor = darkVibrantColor ?: pb.f_2.a(reader, "darkVibrantColor"),
         url = url ?: pb.f_2.a(reader, "url"))
   }

   override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: HighlightsData.Palette) {
      writer.G("vibrantColor")
      b_2.a.toJson(writer, customScalarAdapters, value.vibrantColor)
      writer.G("darkVibrantColor")
      b_2.a.toJson(writer, customScalarAdapters, value.darkVibrantColor)
      writer.G("url")
      b_2.a.toJson(writer, customScalarAdapters, value.url)
   }

   private val RESPONSE_NAMES: List<String> = listOf("vibrantColor", "darkVibrantColor", "url")
}
