/*
 * Maps the page wrapper of HighlightsData, whose only field "page" is read and written through
 * ChannelPageOrNullAdapter. The same flag true is passed to b_2.c in both directions, which keeps
 * reading and writing in step.
 */
package app.data.adapter2

import app.sellelio.highlights.HighlightsData as HighlightContent
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object ContentPageAdapter : a_2<HighlightContent.ContentPage> {
    override fun fromJson(
      reader: f_2,
      customScalarAdapters: e0_2
    ): HighlightContent.ContentPage {
      var page: HighlightContent.ChannelPageOrNull? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> page = b_2.b(b_2.c(ChannelPageOrNullAdapter, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // page has no missing-field fallback, unlike id in ContentItemAdapter, so an absent page
      // gives a ContentPage with a null page.
      return HighlightContent.ContentPage(
        page = page
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: HighlightContent.ContentPage
    ) {
      writer.G("page")
      b_2.b(b_2.c(ChannelPageOrNullAdapter, true)).toJson(writer, customScalarAdapters, value.page)
    }

    private val RESPONSE_NAMES : kotlin.collections.List<String> = listOf(
      "page"
    )
  }
