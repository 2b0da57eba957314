/*
 * Reads and writes a WatchNext2 made of __typename plus a restriction fragment.
 * RegistrationFlagsAdapter handles the fragment on the same reader and writer rather than under a
 * nested key.
 */
package app.graphql.response

import app.graphql.response.AssetRestrictionFragmentOnAsset.WatchNext2

object AssetRestrictionItemAdapter : pb.a_2<WatchNext2> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): WatchNext2 {
    var _typename: String? = null
    while(true) {
      when (reader.b2(FIELD_NAMES)) {
        0 -> _typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.z()
    val assetRestrictionFragment = RegistrationFlagsAdapter.fromJson(reader, customScalarAdapters)
    return WatchNext2(__typename = _typename ?: pb.f_2.a(reader, "__typename"), assetRestrictionFragment = assetRestrictionFragment)
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: WatchNext2,
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    // No key is written before this call, so the fragment's fields land in the same object as
    // __typename.
    RegistrationFlagsAdapter.toJson(writer, customScalarAdapters, value.assetRestrictionFragment)
  }

  private val FIELD_NAMES: List<String> = listOf("__typename")
}
