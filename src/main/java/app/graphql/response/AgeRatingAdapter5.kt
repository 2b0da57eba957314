/*
 * Reads and writes ExtraFragment2.OnSportsMatch. Only __typename is handled here; the
 * AssetParentFragment is read from and written to the same JSON object by SearchResultAdapter, so
 * both methods handle __typename first and the fragment after it.
 */
package app.graphql.response

object AgeRatingAdapter5 : pb.a_2<ExtraFragment2.OnSportsMatch> {
  private val expectedNames =
      listOf("__typename")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      ExtraFragment2.OnSportsMatch {
    var typename: String? = null
    loop@ while(true) {
      // A result of 0, the index of "__typename" in expectedNames, stores the value; any other
      // result of b2 ends the loop.
      when (reader.b2(expectedNames)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    reader.z()
    val assetParentFragment: AssetParentFragment =
        SearchResultAdapter.fromJson(reader, customScalarAdapters)
    if (typename == null) {
      pb.f_2.a(reader, "__typename")
    }
    return ExtraFragment2.OnSportsMatch(
        __typename = typename,
        assetParentFragment = assetParentFragment
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: ExtraFragment2.OnSportsMatch
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    SearchResultAdapter.toJson(writer, customScalarAdapters, value.assetParentFragment)
  }
}
