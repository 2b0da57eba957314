/*
 * Converts a ClipFragment.Video to and from JSON by pairing its __typename with a video fragment
 * handled by VideoStreamAdapter. fromJson reads the typename and rereads the object for the
 * fragment, and toJson writes them in the same order.
 */
package app.graphql.response

object ProgramRefAdapter : pb.a_2<ClipFragment.Video> {
  private val RESPONSE_KEYS = listOf("__typename")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      ClipFragment.Video {
    var typename: String? = null
    while (true) {
      when (reader.b2(RESPONSE_KEYS)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment's fields
    reader.z()
    val videoFragment = VideoStreamAdapter.fromJson(reader, customScalarAdapters)
    // The absent-typename call is made only after VideoStreamAdapter has finished reading the
    // object.
    if (typename == null) {
      pb.f_2.a(reader, "__typename")
    }
    return ClipFragment.Video(
      __typename = typename,
      _videoFragment = videoFragment
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: ClipFragment.Video,
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    VideoStreamAdapter.toJson(writer, customScalarAdapters, value._videoFragment)
  }
}
