/*
 * Reads and writes a MovieFragment2.Genre made of a __typename string plus a fragment. fromJson
 * collects __typename, calls reader.z(), and lets MarkingFragmentAdapter parse the same object
 * into that fragment. toJson writes __typename, then lets the same adapter write the rest.
 */
package app.graphql.response

public object AssetRefAdapter : pb.a_2<MovieFragment2.Genre> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      MovieFragment2.Genre {
    var typename: String? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Restart the object so the fragment adapter reads it from the beginning
    reader.z()
    // Runs before the typename check, so MarkingFragmentAdapter parses the object even when
    // __typename was absent.
    val genreFragment = MarkingFragmentAdapter.fromJson(reader, customScalarAdapters)
    if (typename == null) {
      pb.f_2.a(reader, "__typename")
    }
    return MovieFragment2.Genre(typename, genreFragment)
  }

  public override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: MovieFragment2.Genre,
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, `value`.__typename)
    MarkingFragmentAdapter.toJson(writer, customScalarAdapters, `value`._genreFragment)
  }
}
