/*
 * Reads and writes EpisodeFragment.Brand, whose __typename sits beside the fields that
 * BrandAdapter turns into brandFragment. The typename loop has to finish before
 * BrandAdapter.fromJson runs on the same reader. toJson keeps the same order and writes __typename
 * before BrandAdapter's output.
 */
package app.graphql.response

object BrandWrapperAdapter : pb.a_2<EpisodeFragment.Brand> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      EpisodeFragment.Brand {
    var typename: String? = null
    while (reader.b2(RESPONSE_NAMES) == 0) {
      typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
    }
    // read the same object again for the fragment fields
    reader.z()
    val brandFragment = BrandAdapter.fromJson(reader, customScalarAdapters)
    // The missing-typename call comes only after brandFragment is built, and it receives the JSON
    // key name as its second argument.
    if (typename == null) {
      pb.f_2.a(reader, "__typename")
    }
    return EpisodeFragment.Brand(
      __typename = typename,
      brandFragment = brandFragment
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: EpisodeFragment.Brand
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    BrandAdapter.toJson(writer, customScalarAdapters, value.brandFragment)
  }
}
