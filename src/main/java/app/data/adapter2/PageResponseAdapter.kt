/*
 * Top-level data adapter of DetailsHighlightsTabQuery: the single field "page" goes to
 * ChannelPageAdapter, which is wrapped the same way for reading and writing.
 */
package app.data.adapter2

import app.sellelio.highlights.DetailsHighlightsTabQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object PageResponseAdapter : a_2<DetailsHighlightsTabQuery.Data> {
    override fun fromJson(
      reader: f_2,
      customScalarAdapters: e0_2
    ): DetailsHighlightsTabQuery.Data {
      var page: DetailsHighlightsTabQuery.Page? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> page = b_2.b(b_2.c(ChannelPageAdapter, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Data is built positionally and page has no missing-field fallback, so an absent page gives
      // a Data whose page is null.
      return DetailsHighlightsTabQuery.Data(
        page
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: DetailsHighlightsTabQuery.Data
    ) {
      writer.G("page")
      b_2.b(b_2.c(ChannelPageAdapter, true)).toJson(writer, customScalarAdapters, value.page)
    }

    private val RESPONSE_NAMES : kotlin.collections.List<String> = listOf(
      "page"
    )
  }
