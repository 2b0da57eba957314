/*
 * Handles the channel-page part of the page object: the single required field "highlights", a list
 * whose elements are read and written by CoverFragmentAdapter.
 */
package app.data.adapter2

import app.sellelio.highlights.DetailsHighlightsTabQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object HighlightsAdapter : a_2<DetailsHighlightsTabQuery.OnChannelPage> {
    override fun fromJson(
      reader: f_2,
      customScalarAdapters: e0_2
    ): DetailsHighlightsTabQuery.OnChannelPage {
      var highlights: List<DetailsHighlightsTabQuery.Highlight?>? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          // toJson builds the same nested adapter around CoverFragmentAdapter. Entries in the list
          // are typed nullable, while the list itself is required by the missing-field call below.
          0 -> highlights = b_2.a(b_2.b(b_2.c(CoverFragmentAdapter, true))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // a missing required field fails with a missing-field error
      return DetailsHighlightsTabQuery.OnChannelPage(
        highlights = highlights ?: pb.f_2.a(reader, "highlights")
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: DetailsHighlightsTabQuery.OnChannelPage
    ) {
      writer.G("highlights")
      b_2.a(b_2.b(b_2.c(CoverFragmentAdapter, true))).toJson(writer, customScalarAdapters, value.highlights)
    }

    private val RESPONSE_NAMES : kotlin.collections.List<String> = listOf(
      "highlights"
    )
  }
