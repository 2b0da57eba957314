/*
 * Builds a CompilationItemFragment.Genre from a __typename string and a genre part that
 * MarkingFragmentAdapter parses from the same reader. It writes both back in that order.
 */
package app.graphql.response

@Suppress("CanBeVal", "LocalVariableName", "UnnecessaryVariable")
object CompilationGenreAdapter : pb.a_2<CompilationItemFragment.Genre> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): CompilationItemFragment.Genre {
    var __typename: String? = null
    loop@while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    reader.z()
    // MarkingFragmentAdapter parses this part after reader.z(). toJson uses the same adapter for
    // _genreFragment, so the read and write sides must change together.
    val genreFragment = MarkingFragmentAdapter.fromJson(reader, customScalarAdapters)
    if(__typename == null) pb.f_2.a(reader, "__typename")
    return CompilationItemFragment.Genre(__typename, genreFragment)
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: CompilationItemFragment.Genre,
  ) {
        writer.G("__typename")
            pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
          MarkingFragmentAdapter.toJson(writer, customScalarAdapters, value._genreFragment)
      }
}
