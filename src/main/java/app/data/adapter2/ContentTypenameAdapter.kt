/*
 * Maps a HighlightsData object whose only selected field is __typename: fromJson reads that one
 * field and toJson writes it back under the same key.
 */
package app.data.adapter2

import app.sellelio.highlights.HighlightsData as HighlightContent
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object ContentTypenameAdapter : a_2<HighlightContent.ContentTypename> {
    override fun fromJson(
      reader: f_2,
      customScalarAdapters: e0_2
    ): HighlightContent.ContentTypename {
      var typename: String? = null
      // A repeated __typename overwrites the earlier value, and any index other than 0 stops the
      // loop. If no name was read, the missing-field call below is reached.
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // a missing required field fails with a missing-field error
      return HighlightContent.ContentTypename(
        __typename = typename ?: pb.f_2.a(reader, "__typename")
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: HighlightContent.ContentTypename
    ) {
      writer.G("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    }

    private val RESPONSE_NAMES : kotlin.collections.List<String> = listOf(
      "__typename"
    )
  }
