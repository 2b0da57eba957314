/*
 * Converts a CompilationItemResumePosition to and from JSON. The __typename value is read by the
 * loop, and the remaining fields go to PlaybackPositionFragmentAdapter, which uses the same
 * reader. Writing puts "__typename" and its value first, then the fragment's fields.
 */
package app.graphql.adapters

object TypenameObjectAdapterV3 : pb.a_2<OnDemandPlaybackContentFragment.CompilationItemResumePosition> {
  private val TYPENAME_FIELD_NAMES = listOf("__typename")
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): OnDemandPlaybackContentFragment.CompilationItemResumePosition {
    var typename: String? = null
    while (true) {
      // Only a 0 result stores a value. Any other result breaks out, so if __typename appears
      // twice the later value wins.
      when (reader.b2(TYPENAME_FIELD_NAMES)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Sits between the loop and the fragment read, which share the reader, so the order matters.
    reader.z()
    val initialPlaybackPositionFragment = PlaybackPositionFragmentAdapter.fromJson(reader, customScalarAdapters)
    // Called only if the loop never assigned typename.
    if (typename == null) pb.f_2.a(reader, "__typename")
    return OnDemandPlaybackContentFragment.CompilationItemResumePosition(__typename = typename, initialPlaybackPositionFragment = initialPlaybackPositionFragment)
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: OnDemandPlaybackContentFragment.CompilationItemResumePosition) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields go into the same writer right after __typename.
    PlaybackPositionFragmentAdapter.toJson(writer, customScalarAdapters, value.initialPlaybackPositionFragment)
  }
}
