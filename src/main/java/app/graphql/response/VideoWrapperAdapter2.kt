/*
 * Converts ResumePosition.OnEpisode to and from JSON through its single video key, which
 * TitleIdAdapter handles. fromJson and toJson use the same adapter chain.
 */
package app.graphql.response

object VideoWrapperAdapter2 : pb.a_2<ResumePosition.OnEpisode> {
  private val RESPONSE_NAMES = listOf("video")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      ResumePosition.OnEpisode {
    var video: ResumePosition.EpisodeVideo? = null
    while (reader.b2(RESPONSE_NAMES) == 0) {
      // The cast to EpisodeVideo? fails for any other non-null type. video is never checked
      // afterwards, so a missing key gives OnEpisode(null).
      video =
          pb.b_2.b(pb.b_2.d(TitleIdAdapter)).fromJson(reader, customScalarAdapters) as ResumePosition.EpisodeVideo?
    }
    return ResumePosition.OnEpisode(video)
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: ResumePosition.OnEpisode
  ) {
    writer.G("video")
    pb.b_2.b(pb.b_2.d(TitleIdAdapter)).toJson(writer, customScalarAdapters, value.video)
  }
}
