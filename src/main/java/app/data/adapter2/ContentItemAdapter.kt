/*
 * Reads and writes one content item of HighlightsData as six named fields. fromJson stores each
 * incoming field into a nullable local by its index in RESPONSE_NAMES and builds the item once the
 * loop ends. toJson writes the same six names in the same order. livestream delegates to
 * ChannelItemAdapter and logo to PaletteAdapter, so those adapters decide the nested shapes.
 */
package app.data.adapter2

import app.sellelio.highlights.HighlightsData as HighlightContent
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object ContentItemAdapter : a_2<HighlightContent.ContentItem> {
    override fun fromJson(
      reader: f_2,
      customScalarAdapters: e0_2
    ): HighlightContent.ContentItem {
      var id: String? = null
      var hasVodContent: Boolean? = null
      var livestream: HighlightContent.ChannelItem? = null
      var logo: HighlightContent.Palette? = null
      var title: String? = null
      var path: String? = null
      // All six locals start as null so the constructor below can spot absent fields: id, logo and
      // title fail as missing, while hasVodContent, livestream and path may stay null.
      while (true) {
        // The index is a position in RESPONSE_NAMES, so 0 is id and 5 is path, and any other value
        // ends the loop. The list order and these branches must change together.
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> hasVodContent = b_2.l.fromJson(reader, customScalarAdapters)
          // livestream wraps ChannelItemAdapter in one more layer than logo wraps PaletteAdapter,
          // and toJson below builds it the same way.
          2 -> livestream = b_2.b(b_2.d(ChannelItemAdapter)).fromJson(reader, customScalarAdapters)
          3 -> logo = b_2.d(PaletteAdapter).fromJson(reader, customScalarAdapters)
          4 -> title = b_2.a.fromJson(reader, customScalarAdapters)
          5 -> path = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // a missing required field fails with a missing-field error
      return HighlightContent.ContentItem(
        id = id ?: pb.f_2.a(reader, "id"),
        hasVodContent = hasVodContent,
        livestream = livestream,
        logo = logo ?: pb.f_2.a(reader, "logo"),
        title = title ?: pb.f_2.a(reader, "title"),
        path = path
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: HighlightContent.ContentItem
    ) {
      writer.G("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("hasVodContent")
      b_2.l.toJson(writer, customScalarAdapters, value.hasVodContent)
      writer.G("livestream")
      b_2.b(b_2.d(ChannelItemAdapter)).toJson(writer, customScalarAdapters, value.livestream)
      writer.G("logo")
      b_2.d(PaletteAdapter).toJson(writer, customScalarAdapters, value.logo)
      writer.G("title")
      b_2.a.toJson(writer, customScalarAdapters, value.title)
      writer.G("path")
      b_2.i.toJson(writer, customScalarAdapters, value.path)
    }

    private val RESPONSE_NAMES : kotlin.collections.List<String> = listOf(
      "id",
      "hasVodContent",
      "livestream",
      "logo",
      "title",
      "path"
    )
  }
