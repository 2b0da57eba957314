/*
 * Builds ExtraFragment2.OnMovie from __typename and an assetParentFragment that
 * SearchResultAdapter parses from the same reader. ExtraOnSeasonAdapter uses the same nested
 * adapter for the season case.
 */
package app.graphql.response

@Suppress("CanBeVal", "LocalVariableName", "UnnecessaryVariable")
object ExtraOnMovieAdapter : pb.a_2<ExtraFragment2.OnMovie> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): ExtraFragment2.OnMovie {
    var __typename: String? = null
    loop@while (true) {
      // Only a result of 0 stores __typename, and a repeat overwrites it. Any other result ends
      // the loop.
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    reader.z()
    val assetParentFragment = SearchResultAdapter.fromJson(reader, customScalarAdapters)
    if(__typename == null) pb.f_2.a(reader, "__typename")
    return ExtraFragment2.OnMovie(__typename, assetParentFragment)
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: ExtraFragment2.OnMovie,
  ) {
        writer.G("__typename")
            pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
          SearchResultAdapter.toJson(writer, customScalarAdapters, value.assetParentFragment)
      }
}
