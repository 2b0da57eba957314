/*
 * Converts GetProductsQuery.Me to and from JSON; its single subscriptionsData field goes to
 * ConfigV2Adapter, one step in the chain from MeAdapter down to TypenameAdapter.
 */
package app.api.adapter

import app.subscription.graphql.GetProductsQuery.Me
import app.subscription.graphql.GetProductsQuery.SubscriptionsData

public object SubscriptionsDataAdapter : pb.a_2<Me> {
  private val RESPONSE_NAMES: List<String> = listOf("subscriptionsData")

  public override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      Me {
    var subscriptionsData: SubscriptionsData? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        // If branch 0 is reached again, the later read replaces the earlier one, and a missing key
        // leaves the field null.
        0 -> subscriptionsData = pb.b_2.b(pb.b_2.c(ConfigV2Adapter)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return Me(
      subscriptionsData = subscriptionsData
    )
  }

  public override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: Me,
  ) {
    writer.G("subscriptionsData")
    pb.b_2.b(pb.b_2.c(ConfigV2Adapter)).toJson(writer, customScalarAdapters,
        value.subscriptionsData)
  }
}
