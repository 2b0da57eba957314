/*
 * Converts GetProductsQuery.Data to and from JSON; its one field, me, goes to
 * SubscriptionsDataAdapter, which starts the nested chain down to the product catalog.
 */
package app.api.adapter

import app.subscription.graphql.GetProductsQuery.Data
import app.subscription.graphql.GetProductsQuery.Me

public object MeAdapter : pb.a_2<Data> {
  private val RESPONSE_NAMES: List<String> = listOf("me")

  public override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      Data {
    var me: Me? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> me = pb.b_2.b(pb.b_2.c(SubscriptionsDataAdapter)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return Data(
      me = me
    )
  }

  public override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: Data,
  ) {
    // The me key is written on every call, even when value.me is null.
    writer.G("me")
    pb.b_2.b(pb.b_2.c(SubscriptionsDataAdapter)).toJson(writer, customScalarAdapters,
        value.me)
  }
}
