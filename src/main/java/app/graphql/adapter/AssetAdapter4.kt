/*
 * Converts a GetNextEpisodeOfEpisodeQuery.Video to and from JSON, one field at a time. fromJson
 * keeps each field it meets in a local variable until the loop ends, then builds the Video. toJson
 * writes the four fields back under their names, in the same order as RESPONSE_NAMES. The licenses
 * and markers lists go through nested wrappers around DateRangeAdapter4 and SegmentAdapter.
 */
package app.graphql.adapter

import app.graphql.query.GetNextEpisodeOfEpisodeQuery

object AssetAdapter4 : pb.a_2<GetNextEpisodeOfEpisodeQuery.Video> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): GetNextEpisodeOfEpisodeQuery.Video {
    var __duration: Int? = null
    var __id: String? = null
    var __licenses: List<GetNextEpisodeOfEpisodeQuery.License?>? = null
    var __markers: List<GetNextEpisodeOfEpisodeQuery.Marker?>? = null
    while (true) {
      // Each case number is a position in RESPONSE_NAMES (0 is "duration", 3 is "markers"), so the
      // list and these cases must change together. Any other result leaves the loop.
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> __duration = pb.b_2.k.fromJson(reader, customScalarAdapters)
        1 -> __id = pb.b_2.a.fromJson(reader, customScalarAdapters)
        2 ->
			__licenses = pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.d(DateRangeAdapter4, false, 1, null)))).fromJson(reader, customScalarAdapters)
		3 ->
			__markers = pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.d(SegmentAdapter, false, 1, null)))).fromJson(reader, customScalarAdapters)
		else -> break
      }
    }
    return GetNextEpisodeOfEpisodeQuery.Video(
        duration = __duration,
        id = __id ?: pb.f_2.a(reader, "id"),
        licenses = __licenses?.filterNotNull(),
        markers = __markers?.filterNotNull()
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: GetNextEpisodeOfEpisodeQuery.Video
  ) {
    writer.G("duration")
    pb.b_2.k.toJson(writer, customScalarAdapters, value.duration)
    writer.G("id")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("licenses")
    pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.d(DateRangeAdapter4, false, 1, null)))).toJson(writer, customScalarAdapters, value.licenses)
    writer.G("markers")
    pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.d(SegmentAdapter, false, 1, null)))).toJson(writer, customScalarAdapters, value.markers)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "duration",
    "id",
    "licenses",
    "markers"
  )
}
