/*
 * Mirrors the movie case for ExtraFragment2.OnSeason. __typename is read first, then
 * SearchResultAdapter parses assetParentFragment from the same reader, and toJson writes them in
 * that order.
 */
package app.graphql.response

@Suppress("CanBeVal", "LocalVariableName", "UnnecessaryVariable")
object ExtraOnSeasonAdapter : pb.a_2<ExtraFragment2.OnSeason> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): ExtraFragment2.OnSeason {
    var __typename: String? = null
    loop@while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    reader.z()
    val assetParentFragment = SearchResultAdapter.fromJson(reader, customScalarAdapters)
    if(__typename == null) pb.f_2.a(reader, "__typename")
    // __typename is non-null here only because the check above does not return normally for null.
    return ExtraFragment2.OnSeason(__typename, assetParentFragment)
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: ExtraFragment2.OnSeason,
  ) {
        writer.G("__typename")
            pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
          SearchResultAdapter.toJson(writer, customScalarAdapters, value.assetParentFragment)
      }
}
