/*
 * Converts an EpisodeResumePosition to and from JSON. The __typename value is read first, then
 * PlaybackPositionFragmentAdapter reads the fragment from the same reader. Writing mirrors this:
 * "__typename" with its value, then the fragment's fields.
 */
package app.graphql.adapters

object TypenameObjectAdapterV2 : pb.a_2<OnDemandPlaybackContentFragment.EpisodeResumePosition> {
  private val TYPENAME_FIELD_NAMES = listOf("__typename")
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): OnDemandPlaybackContentFragment.EpisodeResumePosition {
    var typename: String? = null
    // Each 0 result stores the value read into typename. Any other result ends the loop, and only
    // the last __typename read is kept.
    while (true) {
      when (reader.b2(TYPENAME_FIELD_NAMES)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Must come after the loop and before the fragment adapter reads, because both share one
    // reader.
    reader.z()
    val initialPlaybackPositionFragment = PlaybackPositionFragmentAdapter.fromJson(reader, customScalarAdapters)
    // Reached only when no __typename was read above.
    if (typename == null) pb.f_2.a(reader, "__typename")
    return OnDemandPlaybackContentFragment.EpisodeResumePosition(__typename = typename, initialPlaybackPositionFragment = initialPlaybackPositionFragment)
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: OnDemandPlaybackContentFragment.EpisodeResumePosition) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields are written inline after __typename, into the same writer.
    PlaybackPositionFragmentAdapter.toJson(writer, customScalarAdapters, value.initialPlaybackPositionFragment)
  }
}
