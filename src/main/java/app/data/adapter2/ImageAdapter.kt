/*
 * Converts an image entry of HighlightsData with two required fields: type, handled as an
 * ImageType by EnumValueSixAdapter, and url. ScheduleItemAdapter uses it for each element of its
 * images list.
 */
package app.data.adapter2

import app.adapters.EnumValueSixAdapter
import app.graphql.ImageType
import app.sellelio.highlights.HighlightsData as HighlightContent
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object ImageAdapter : a_2<HighlightContent.Image> {
    override fun fromJson(
      reader: f_2,
      customScalarAdapters: e0_2
    ): HighlightContent.Image {
      var type: ImageType? = null
      var url: String? = null
      // Index 0 is type and 1 is url, following the order in RESPONSE_NAMES. If either is absent,
      // the constructor call below fails instead of returning a partial image.
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> type = EnumValueSixAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // a missing required field fails with a missing-field error
      return HighlightContent.Image(
        type = type ?: pb.f_2.a(reader, "type"),
        url = url ?: pb.f_2.a(reader, "url")
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: HighlightContent.Image
    ) {
      writer.G("type")
      EnumValueSixAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.G("url")
      b_2.a.toJson(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_NAMES : kotlin.collections.List<String> = listOf(
      "type",
      "url"
    )
  }
