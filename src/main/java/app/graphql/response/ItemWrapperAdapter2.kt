/*
 * Reads and writes AssetRestrictionFragmentOnAsset.OnExtra1. The "__typename" field is read first,
 * then ParentAdapter reads the rest from the same reader into extraParentOnAssetFragment.
 */
package app.graphql.response

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

public object ItemWrapperAdapter2 : a_2<AssetRestrictionFragmentOnAsset.OnExtra1> {
  public override fun fromJson(reader: f_2, customScalarAdapters: e0_2):
      AssetRestrictionFragmentOnAsset.OnExtra1 {
    var typename_: String? = null
    while(true) {
      // Index 0 is "__typename", the only entry in RESPONSE_NAMES; any other result breaks out,
      // leaving typename_ null if the field never came.
      when(reader.b2(RESPONSE_NAMES)) {
        0 -> typename_ = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.z()
    val parentFragment = ParentAdapter.fromJson(reader, customScalarAdapters)
    return AssetRestrictionFragmentOnAsset.OnExtra1(
      __typename = typename_ ?: pb.f_2.a(reader, "__typename"),
      extraParentOnAssetFragment = parentFragment
    )
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    `value`: AssetRestrictionFragmentOnAsset.OnExtra1,
  ) {
    // Same order as fromJson: the typename key and value first, then the parent fragment's fields
    // through the same writer.
    writer.G("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    ParentAdapter.toJson(writer, customScalarAdapters, value.extraParentOnAssetFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
