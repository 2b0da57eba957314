/*
 * Follows the same read and write pattern as ParentSummaryAdapter, but for ClipFragment.Brand.
 * __typename comes first, then BrandAdapter handles the rest of the same object.
 */
package app.graphql.response

import app.graphql.response.ExtraFragment2.Brand2

object WatchNextFragmentAdapter : pb.a_2<ClipFragment.Brand> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      ClipFragment.Brand {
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
    // This value is BrandAdapter's result and is stored in the brandFragment field.
    val assetRestrictionFragment =
        BrandAdapter.fromJson(reader, customScalarAdapters)
    if (__typename == null) pb.f_2.a(reader, "__typename")
    return ClipFragment.Brand(
      __typename = __typename!!,
      brandFragment = assetRestrictionFragment
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: ClipFragment.Brand,
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    // Mirrors fromJson's order: __typename first, then the brand fields written by BrandAdapter.
    BrandAdapter.toJson(writer, customScalarAdapters, value.brandFragment)
  }
}
