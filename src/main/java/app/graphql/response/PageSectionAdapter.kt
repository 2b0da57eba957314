/*
 * Reads and writes the six-field Series object nested in EpisodeFragment. fromJson gathers id,
 * title, accentColors, images, trailer and features in a loop that exits only through the else
 * branch, then builds Series. toJson writes the same six names in RESPONSE_NAMES order with the
 * same field adapters.
 */
package app.graphql.response

import app.graphql.EnumValue2

import app.graphql.response.EpisodeFragment.Series

import app.adapters.EnumValueTwoAdapter

public object PageSectionAdapter : pb.a_2<Series> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "title", "accentColors", "images", "trailer", "features")

  public override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Series {
    // The id is held in seriesId and passed to Series as id. The JSON name stays "id" in both
    // directions.
    var seriesId: String? = null
    var title: String? = null
    var accentColors: List<EpisodeFragment.AccentColor>? = null
    var images: List<EpisodeFragment.Image1>? = null
    var trailer: EpisodeFragment.Trailer? = null
    var features: List<EnumValue2>? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> seriesId = pb.b_2.a.fromJson(reader, customScalarAdapters)
        1 -> title = pb.b_2.a.fromJson(reader, customScalarAdapters)
        2 -> accentColors = pb.b_2.a(pb.b_2.c(ParentSummaryAdapter,
            true)).fromJson(reader, customScalarAdapters)
        3 -> images = pb.b_2.a(pb.b_2.c(ChannelRefAdapter,
            true)).fromJson(reader, customScalarAdapters)
        // Unlike accentColors and images, trailer is read through pb.b_2.b rather than pb.b_2.a
        // around its wrapped adapter, matching a single Trailer instead of a list.
        4 -> trailer = pb.b_2.b(pb.b_2.c(AssetAdapter,
            true)).fromJson(reader, customScalarAdapters)
        5 -> features = pb.b_2.a(EnumValueTwoAdapter).fromJson(reader, customScalarAdapters)
        else -> {
          // Five of the six fields are checked, so only trailer can be null when Series is built.
          if (seriesId == null) {
            pb.f_2.a(reader, "id")
          }

          if (title == null) {
            pb.f_2.a(reader, "title")
          }

          if (accentColors == null) {
            pb.f_2.a(reader, "accentColors")
          }

          if (images == null) {
            pb.f_2.a(reader, "images")
          }

          if (features == null) {
            pb.f_2.a(reader, "features")
          }

          return Series(
              id = seriesId,
              title = title,
              accentColors = accentColors,
              images = images,
              trailer = trailer,
              features = features
          )
        }
      }
    }
  }

  public override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: Series,
  ) {
    // Output order follows RESPONSE_NAMES, with id first and features last.
    writer.G("id")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("title")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.title)
    writer.G("accentColors")
    pb.b_2.a(pb.b_2.b(pb.b_2.c(ParentSummaryAdapter,
        true))).toJson(writer, customScalarAdapters, value.accentColors)
    writer.G("images")
    pb.b_2.a(pb.b_2.b(pb.b_2.c(ChannelRefAdapter,
        true))).toJson(writer, customScalarAdapters, value.images)
    writer.G("trailer")
    pb.b_2.b(pb.b_2.c(AssetAdapter,
        true)).toJson(writer, customScalarAdapters, value.trailer)
    writer.G("features")
    pb.b_2.a(pb.b_2.b(EnumValueTwoAdapter)).toJson(writer, customScalarAdapters, value.features)
  }
}
