/*
 * Maps a HighlightsData reference that carries only __typename; its fromJson and toJson mirror
 * each other on that one key.
 */
package app.data.adapter2

import app.sellelio.highlights.HighlightsData as HighlightContent
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object ReferenceAdapter : a_2<HighlightContent.Reference> {
    override fun fromJson(
      reader: f_2,
      customScalarAdapters: e0_2
    ): HighlightContent.Reference {
      var typename: String? = null
      // Only index 0 is stored and any other index ends the loop. If the name is absent, the
      // missing-field call below is reached instead of a null result.
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // a missing required field fails with a missing-field error
      return HighlightContent.Reference(
        __typename = typename ?: pb.f_2.a(reader, "__typename")
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: HighlightContent.Reference
    ) {
      writer.G("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    }

    private val RESPONSE_NAMES : kotlin.collections.List<String> = listOf(
      "__typename"
    )
  }
