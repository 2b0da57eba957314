/*
 * Converts the page object of DetailsHighlightsTabQuery between JSON and its data class. fromJson
 * first scans for __typename, and only if the n_2.c check passes for "ChannelPage" does it hand
 * the same reader to HighlightsAdapter for the channel-page fields. toJson writes __typename and
 * then those fields when present, so its output has the shape the reader expects.
 */
package app.data.adapter2

import app.sellelio.highlights.DetailsHighlightsTabQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.n_2
import tb.f_2
import tb.g_2

object ChannelPageAdapter : a_2<DetailsHighlightsTabQuery.Page> {
    override fun fromJson(
      reader: f_2,
      customScalarAdapters: e0_2
    ): DetailsHighlightsTabQuery.Page {
      var typename: String? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException here, before the type check runs,
      // because the check needs the name.
      checkNotNull(typename) { "__typename was not found" }
      // the channel page part is read only when the typename matches, after rewinding the reader
      var onChannelPage: DetailsHighlightsTabQuery.OnChannelPage? = null
      if (n_2.c(n_2.h("ChannelPage"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
        reader.z()
        onChannelPage = HighlightsAdapter.fromJson(reader, customScalarAdapters)
      }
      return DetailsHighlightsTabQuery.Page(
        __typename = typename,
        onChannelPage = onChannelPage,
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: DetailsHighlightsTabQuery.Page
    ) {
      writer.G("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // When onChannelPage is null only __typename is written, and nothing from HighlightsAdapter
      // follows it.
      if (value.onChannelPage != null) {
        HighlightsAdapter.toJson(writer, customScalarAdapters, value.onChannelPage)
      }
    }

    private val RESPONSE_NAMES : kotlin.collections.List<String> = listOf(
      "__typename"
    )
  }
