/*
 * Handles ExtraFragment2.OnSeries as a __typename plus an assetParentFragment from
 * SearchResultAdapter. SearchResultAdapter reads from the same reader after reader.z(), and writes
 * into the same writer right after the "__typename" pair.
 */
package app.graphql.response

object ImageRefAdapter : pb.a_2<ExtraFragment2.OnSeries> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  /**
   * Each result of 0 overwrites typename, so a repeated "__typename" keeps the last value read,
   * and the first other result stops the loop.
   */
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): ExtraFragment2.OnSeries {
    var typename: String? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.z()
    val assetParentFragment = SearchResultAdapter.fromJson(reader, customScalarAdapters)
    return ExtraFragment2.OnSeries(
      __typename = typename ?: pb.f_2.a(reader, "__typename"),
      assetParentFragment = assetParentFragment
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: ExtraFragment2.OnSeries
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    SearchResultAdapter.toJson(writer, customScalarAdapters, value.assetParentFragment)
  }
}
