/*
 * Converts a MovieResumePosition to and from JSON. Reading collects a __typename value, then
 * passes the same reader to PlaybackPositionFragmentAdapter for the fragment's fields. Writing
 * emits "__typename" and its value, then the fragment's fields.
 */
package app.graphql.adapters

object TypenameObjectAdapter : pb.a_2<OnDemandPlaybackContentFragment.MovieResumePosition> {
  private val TYPENAME_FIELD_NAMES = listOf("__typename")
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): OnDemandPlaybackContentFragment.MovieResumePosition {
    var typename: String? = null
    // The loop assigns typename each time the call returns 0 and exits on any other result, so a
    // repeated __typename keeps the last value read.
    while (true) {
      when (reader.b2(TYPENAME_FIELD_NAMES)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // This runs after the loop and before the fragment adapter reads from the same reader, so keep
    // these calls in this order.
    reader.z()
    val initialPlaybackPositionFragment = PlaybackPositionFragmentAdapter.fromJson(reader, customScalarAdapters)
    // This runs only when the loop never assigned typename.
    if (typename == null) pb.f_2.a(reader, "__typename")
    return OnDemandPlaybackContentFragment.MovieResumePosition(__typename = typename, initialPlaybackPositionFragment = initialPlaybackPositionFragment)
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: OnDemandPlaybackContentFragment.MovieResumePosition) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields follow __typename in the same object, with no name call of their own.
    PlaybackPositionFragmentAdapter.toJson(writer, customScalarAdapters, value.initialPlaybackPositionFragment)
  }
}
