/*
 * Converts a ConfigV2 object to and from JSON; its productCatalog field is a list whose elements
 * TypenameAdapter reads and writes one by one.
 */
package app.api.adapter

import app.subscription.graphql.GetProductsQuery.ConfigV2
import app.subscription.graphql.GetProductsQuery.ProductCatalog

public object ProductCatalogAdapter : pb.a_2<ConfigV2> {
  private val RESPONSE_NAMES: List<String> = listOf("productCatalog")

  public override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      ConfigV2 {
    var productCatalog: List<ProductCatalog>? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        // Nullable list of buffered product catalog objects
        0 -> productCatalog = pb.b_2.b(pb.b_2.a(pb.b_2.c(TypenameAdapter,
            true))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ConfigV2(
      productCatalog = productCatalog
    )
  }

  public override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: ConfigV2,
  ) {
    // The key is always written, and the adapter chain here, including the true argument, matches
    // the one in fromJson, so both directions treat list elements alike.
    writer.G("productCatalog")
    pb.b_2.b(pb.b_2.a(pb.b_2.c(TypenameAdapter,
        true))).toJson(writer, customScalarAdapters, value.productCatalog)
  }
}
