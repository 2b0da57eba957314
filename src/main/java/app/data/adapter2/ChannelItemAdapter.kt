/*
 * Converts a channel entry of the highlights response between JSON and HighlightsData.ChannelItem.
 * fromJson reads fields in whatever order reader.b2 reports them and matches each one by its
 * position in RESPONSE_NAMES. toJson writes the fields back in that same list order under the same
 * names.
 */
package app.data.adapter2

import app.adapters.ChannelMarkingAdapter
import app.adapters.EnumValueThirteenAdapter
import app.lorberio.ChannelMarking
import app.graphql.VideoQuality
import app.sellelio.highlights.HighlightsData
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object ChannelItemAdapter : a_2<HighlightsData.ChannelItem> {
   override fun fromJson(reader: f_2, customScalarAdapters: e0_2): HighlightsData.ChannelItem {
      var id: String? = null
      var agofCode: String? = null
      var quality: VideoQuality? = null
      var markings: List<ChannelMarking?>? = null
      var epg: List<HighlightsData.ScheduleItem?>? = null
      // Each returned index is the position of a name in RESPONSE_NAMES, so reordering that list
      // without renumbering these branches sends values to the wrong fields. Any index outside 0
      // to 4 ends the loop.
      while (true) {
         when (reader.b2(RESPONSE_NAMES)) {
            0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
            1 -> agofCode = b_2.i.fromJson(reader, customScalarAdapters)
            2 -> quality = b_2.b(EnumValueThirteenAdapter).fromJson(reader, customScalarAdapters)
            3 -> markings = b_2.b(b_2.a(b_2.b(ChannelMarkingAdapter))).fromJson(reader, customScalarAdapters)
            4 -> epg = b_2.a(b_2.b(b_2.d(ScheduleItemAdapter))).fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // agofCode, quality and markings may stay null, but a missing id or epg is replaced by the
      // result of pb.f_2.a called with that field's name.
      return HighlightsData.ChannelItem(id = id ?: pb.f_2.a(reader, "id"), agofCode = agofCode,
         quality = quality, markings = markings, epg = epg ?: pb.f_2.a(reader, "epg"))
   }

   override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: HighlightsData.ChannelItem) {
      writer.G("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("agofCode")
      b_2.i.toJson(writer, customScalarAdapters, value.agofCode)
      writer.G("quality")
      b_2.b(EnumValueThirteenAdapter).toJson(writer, customScalarAdapters, value.quality)
      writer.G("markings")
      b_2.b(b_2.a(b_2.b(ChannelMarkingAdapter))).toJson(writer, customScalarAdapters,
         value.markings)
      writer.G("epg")
      b_2.a(b_2.b(b_2.d(ScheduleItemAdapter))).toJson(writer, customScalarAdapters, value.epg)
   }

   private val RESPONSE_NAMES: List<String> = listOf("id", "agofCode", "quality", "markings", "epg")
}
