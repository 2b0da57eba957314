/*
 * Converts the RecommendedAsset type, imported under the alias GetFormatDetailsTabsDataQuery,
 * which carries nothing but __typename. Unlike the wrapper adapters, fromJson neither calls
 * reader.z() nor reads a fragment, so no other keys in the object become part of the result.
 */
package app.graphql.adapter

import app.graphql.query.FullFeaturedViewState as GetFormatDetailsTabsDataQuery

object TypenameAdapter2 : pb.a_2<GetFormatDetailsTabsDataQuery.RecommendedAsset> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      GetFormatDetailsTabsDataQuery.RecommendedAsset {
    var __typename: String? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // When no __typename entry was read, pb.f_2.a is called with the reader and "__typename".
    return GetFormatDetailsTabsDataQuery.RecommendedAsset(
        __typename = __typename ?: pb.f_2.a(reader, "__typename")
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: GetFormatDetailsTabsDataQuery.RecommendedAsset
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
