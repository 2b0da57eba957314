/*
 * Builds an EpgEntry2Fragment.EpgGenre from __typename and a part parsed by TypeNamesAdapter from
 * the same reader. toJson writes __typename and then lets TypeNamesAdapter write genreV2Fragment.
 */
package app.graphql.response

@Suppress("CanBeVal", "LocalVariableName", "UnnecessaryVariable")
object EpgGenreAdapter : pb.a_2<EpgEntry2Fragment.EpgGenre> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): EpgEntry2Fragment.EpgGenre {
    var __typename: String? = null
    loop@while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    reader.z()
    val genreV2Fragment = TypeNamesAdapter.fromJson(reader, customScalarAdapters)
    // This check runs after the nested parse, so a missing __typename is caught only after
    // TypeNamesAdapter has finished.
    if(__typename == null) pb.f_2.a(reader, "__typename")
    return EpgEntry2Fragment.EpgGenre(__typename, genreV2Fragment)
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: EpgEntry2Fragment.EpgGenre,
  ) {
        writer.G("__typename")
            pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
          TypeNamesAdapter.toJson(writer, customScalarAdapters, value.genreV2Fragment)
      }
}
