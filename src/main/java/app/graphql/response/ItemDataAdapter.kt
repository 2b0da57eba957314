package app.graphql.response

import app.graphql.fragment.MultiPlanProductFragment.Item

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * Reads the __typename field first, then hands the same reader to CatalogItemAdapter for the
 * fragment's own fields.
 */
public object ItemDataAdapter : a_2<Item.OnExtra4> {
  public override fun fromJson(reader: f_2, customScalarAdapters: e0_2):
      Item.OnExtra4 {
    var typename_: String? = null
    while(true) {
      when(reader.b2(RESPONSE_NAMES)) {
        0 -> typename_ = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.z()
    val catalogItemFragment = CatalogItemAdapter.fromJson(reader, customScalarAdapters)
    return Item.OnExtra4(
      typename = typename_ ?: pb.f_2.a(reader, "__typename"),
      extraFragment = catalogItemFragment
    )
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    `value`: Item.OnExtra4,
  ) {
    // Written before the fragment fields so __typename leads the object, matching the read order.
    writer.G("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    CatalogItemAdapter.toJson(writer, customScalarAdapters, value.extraFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
