/*
 * Converts a SubscriptionsData object to and from JSON through its single configV2 field, and
 * hands the nested object to ProductCatalogAdapter.
 */
package app.api.adapter

import app.subscription.graphql.GetProductsQuery.ConfigV2
import app.subscription.graphql.GetProductsQuery.SubscriptionsData

public object ConfigV2Adapter : pb.a_2<SubscriptionsData> {
  private val RESPONSE_NAMES: List<String> = listOf("configV2")

  public override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      SubscriptionsData {
    var configV2: ConfigV2? = null
    while (true) {
      // Result 0 matches configV2, the only entry in RESPONSE_NAMES, and any other result ends the
      // loop, so configV2 stays null when the key is absent.
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> configV2 = pb.b_2.b(pb.b_2.c(ProductCatalogAdapter)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return SubscriptionsData(
      configV2 = configV2
    )
  }

  public override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: SubscriptionsData,
  ) {
    writer.G("configV2")
    pb.b_2.b(pb.b_2.c(ProductCatalogAdapter)).toJson(writer, customScalarAdapters,
        value.configV2)
  }
}
