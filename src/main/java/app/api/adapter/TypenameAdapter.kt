/*
 * Converts a ProductCatalog entry to and from JSON by pairing its __typename with a product
 * fragment that ProductAdapter reads from and writes into the same JSON object.
 */
package app.api.adapter

import app.graphql.fragment.ProductAdapter
import app.subscription.graphql.GetProductsQuery.ProductCatalog

public object TypenameAdapter : pb.a_2<ProductCatalog> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      ProductCatalog {
    var typename: String? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from the start.
    reader.z()
    val multiPlanProductFragment = ProductAdapter.fromJson(reader, customScalarAdapters)
    return ProductCatalog(
      // Fails with a missing-field error when __typename is absent.
      __typename = typename ?: pb.f_2.a(reader, "__typename"),
      multiPlanProductFragment = multiPlanProductFragment
    )
  }

  public override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: ProductCatalog,
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    // No key comes before the fragment: ProductAdapter writes its fields next to __typename in the
    // same object, which mirrors how fromJson reads both from one object.
    ProductAdapter.toJson(writer, customScalarAdapters, value.multiPlanProductFragment)
  }
}
