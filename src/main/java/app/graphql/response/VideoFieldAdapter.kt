/*
 * Converts a ResumePosition.OnMovie to and from JSON through its one video field. Both directions
 * delegate that field to IdAdapter3, wrapped in pb.b_2.d and pb.b_2.b.
 */
package app.graphql.response

object VideoFieldAdapter : pb.a_2<ResumePosition.OnMovie> {
  private val RESPONSE_KEYS = listOf("video")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      ResumePosition.OnMovie {
    var video: ResumePosition.MovieVideo? = null
    while (true) {
      when (reader.b2(RESPONSE_KEYS)) {
        0 -> video =
            pb.b_2.b(pb.b_2.d(IdAdapter3, false, 1, null)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // video is not checked for null, so an object without it gives an OnMovie whose video is null.
    return ResumePosition.OnMovie(
      video = video
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: ResumePosition.OnMovie,
  ) {
    writer.G("video")
    pb.b_2.b(pb.b_2.d(IdAdapter3, false, 1, null)).toJson(writer, customScalarAdapters,
        value.video)
  }
}
