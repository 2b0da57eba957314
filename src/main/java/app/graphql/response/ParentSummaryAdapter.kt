/*
 * Reads and writes EpisodeFragment.AccentColor as one JSON object holding a __typename plus the
 * fields handled by AccentColorFragmentAdapter. fromJson reads __typename first, then passes the
 * same reader on to that adapter.
 */
package app.graphql.response

object ParentSummaryAdapter : pb.a_2<EpisodeFragment.AccentColor> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      EpisodeFragment.AccentColor {
    var __typename: String? = null
    while (true) {
      // Only result 0 stores a value; any other result ends the loop.
      if (reader.b2(RESPONSE_NAMES) == 0) {
        __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
      } else {
        break
      }
    }
    // Re-read the same object for the fragment fields
    reader.z()
    val accentColorFragment = AccentColorFragmentAdapter.fromJson(reader,
        customScalarAdapters)
    // This check runs after the fragment is parsed, so a missing __typename surfaces only once the
    // fragment read has finished.
    if (__typename == null) pb.f_2.a(reader, "__typename")
    return EpisodeFragment.AccentColor(
      __typename = __typename!!,
      _accentColorFragment = accentColorFragment
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: EpisodeFragment.AccentColor,
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    // No enclosing call is made here, so the fragment's output follows __typename directly.
    AccentColorFragmentAdapter.toJson(writer, customScalarAdapters, value._accentColorFragment)
  }
}
