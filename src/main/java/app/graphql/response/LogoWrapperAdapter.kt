/*
 * Converts ClipFragment.LinkedParent to and from JSON as a __typename plus the fields that
 * SearchResultAdapter reads into assetParentFragment. The typename loop comes first, then
 * SearchResultAdapter gets the same reader. toJson writes __typename and then appends
 * SearchResultAdapter's output on the same writer.
 */
package app.graphql.response

object LogoWrapperAdapter : pb.a_2<ClipFragment.LinkedParent> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      ClipFragment.LinkedParent {
    var typename: String? = null
    while (reader.b2(RESPONSE_NAMES) == 0) {
      typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
    }
    // read the same object again for the fragment fields
    reader.z()
    // LinkedParent is built from just these two values, and the typename check below runs only
    // after this call returns.
    val assetParentFragment = SearchResultAdapter.fromJson(reader, customScalarAdapters)
    if (typename == null) {
      pb.f_2.a(reader, "__typename")
    }
    return ClipFragment.LinkedParent(
      __typename = typename,
      assetParentFragment = assetParentFragment
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: ClipFragment.LinkedParent
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    SearchResultAdapter.toJson(writer, customScalarAdapters, value.assetParentFragment)
  }
}
