/*
 * Handles SeriesFragment.Trailer, which TitleAdapter uses for its trailer field. fromJson runs a
 * __typename loop, then reader.z(), then CatalogItemAdapter on the same reader for _extraFragment.
 * toJson emits the "__typename" pair and lets CatalogItemAdapter add its output to the same
 * writer.
 */
package app.graphql.response

object TrailerAdapter2 : pb.a_2<SeriesFragment.Trailer> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): SeriesFragment.Trailer {
    var typename: String? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.z()
    val extraFragment = CatalogItemAdapter.fromJson(reader, customScalarAdapters)
    // The pb.f_2.a fallback for a missing __typename runs only after CatalogItemAdapter has read.
    return SeriesFragment.Trailer(
      __typename = typename ?: pb.f_2.a(reader, "__typename"),
      _extraFragment = extraFragment
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: SeriesFragment.Trailer
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    CatalogItemAdapter.toJson(writer, customScalarAdapters, value._extraFragment)
  }
}
