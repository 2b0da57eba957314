/*
 * Writes the variables of a VerifySubscriptionMutation as JSON fields: provider and receipt every
 * time, then the two optional ids under the checks below.
 */
package app.api.adapter

import adapters.ProviderAdapter
import app.subscription.graphql.VerifySubscriptionMutation

public object ProviderReceiptSerializer {
  public fun writeProviderReceipt(
    writer: tb.g_2,
    value: VerifySubscriptionMutation,
    customScalarAdapters: pb.e0_2,
    withDefaultValues: Boolean,
  ) {
    writer.G("provider")
    ProviderAdapter.toJson(writer, customScalarAdapters, value.provider)
    writer.G("receipt")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.receipt)
    // Optional variables are written only when a value is present.
    if (value.providerUserId is apollo.api.f1_2.c_2) {
      writer.G("providerUserId")
      pb.b_2.e(pb.b_2.i).toJson(writer, customScalarAdapters,
          value.providerUserId)
    }
    if (value.storeProductId is apollo.api.f1_2.c_2) {
      writer.G("storeProductId")
      pb.b_2.e(pb.b_2.i).toJson(writer, customScalarAdapters,
          value.storeProductId)
    }
  }
}
