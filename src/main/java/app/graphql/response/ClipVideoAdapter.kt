/*
 * Converts CompilationItemFragment.Video to and from JSON. fromJson reads __typename, calls
 * reader.z(), and then lets VideoStreamAdapter read the VideoFragment from the same reader. toJson
 * writes __typename and then hands the same writer to VideoStreamAdapter for the fragment's
 * fields.
 */
package app.graphql.response

object ClipVideoAdapter : pb.a_2<CompilationItemFragment.Video> {
  private val expectedNames =
      listOf("__typename")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      CompilationItemFragment.Video {
    var typename: String? = null
    loop@ while(true) {
      when (reader.b2(expectedNames)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    reader.z()
    val videoFragment: VideoFragment =
        VideoStreamAdapter.fromJson(reader, customScalarAdapters)
    // This check runs only after VideoStreamAdapter has read, so pb.f_2.a is reached only when no
    // __typename value was stored.
    if (typename == null) {
      pb.f_2.a(reader, "__typename")
    }
    return CompilationItemFragment.Video(
        __typename = typename,
        _videoFragment = videoFragment
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: CompilationItemFragment.Video
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    VideoStreamAdapter.toJson(writer, customScalarAdapters, value._videoFragment)
  }
}
