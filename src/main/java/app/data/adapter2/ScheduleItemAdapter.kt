/*
 * Converts one schedule item of HighlightsData: id, title, a list of images and two timestamps,
 * all required. fromJson collects them by index into nullable locals and builds the item
 * afterward, and toJson writes the same five names in the same order. Each element of images goes
 * through ImageAdapter. The dates use whatever adapter customScalarAdapters returns for
 * TimestampType, so that registration decides how a timestamp appears in JSON.
 */
package app.data.adapter2

import app.graphql.TimestampType
import app.sellelio.highlights.HighlightsData as HighlightContent
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object ScheduleItemAdapter : a_2<HighlightContent.ScheduleItem> {
    override fun fromJson(
      reader: f_2,
      customScalarAdapters: e0_2
    ): HighlightContent.ScheduleItem {
      var id: String? = null
      var title: String? = null
      var images: List<HighlightContent.Image?>? = null
      var startDate: Long? = null
      var endDate: Long? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> title = b_2.a.fromJson(reader, customScalarAdapters)
          // Elements of images may be null, but the list itself is required below.
          2 -> images = b_2.a(b_2.b(b_2.d(ImageAdapter))).fromJson(reader, customScalarAdapters)
          // Both dates go through the adapter looked up by TimestampType.type and come back as
          // Long. Reading and writing must use the same type key.
          3 -> startDate = customScalarAdapters.h<Long>(TimestampType.type).fromJson(reader, customScalarAdapters)
          4 -> endDate = customScalarAdapters.h<Long>(TimestampType.type).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // a missing required field fails with a missing-field error
      return HighlightContent.ScheduleItem(
        id = id ?: pb.f_2.a(reader, "id"),
        title = title ?: pb.f_2.a(reader, "title"),
        images = images ?: pb.f_2.a(reader, "images"),
        startDate = startDate ?: pb.f_2.a(reader, "startDate"),
        endDate = endDate ?: pb.f_2.a(reader, "endDate")
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: HighlightContent.ScheduleItem
    ) {
      writer.G("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("title")
      b_2.a.toJson(writer, customScalarAdapters, value.title)
      writer.G("images")
      b_2.a(b_2.b(b_2.d(ImageAdapter))).toJson(writer, customScalarAdapters, value.images)
      writer.G("startDate")
      customScalarAdapters.h<Long>(TimestampType.type).toJson(writer, customScalarAdapters, value.startDate)
      writer.G("endDate")
      customScalarAdapters.h<Long>(TimestampType.type).toJson(writer, customScalarAdapters, value.endDate)
    }

    private val RESPONSE_NAMES : kotlin.collections.List<String> = listOf(
      "id",
      "title",
      "images",
      "startDate",
      "endDate"
    )
  }
