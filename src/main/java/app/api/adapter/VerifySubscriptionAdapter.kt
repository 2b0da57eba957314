/*
 * Converts VerifySubscriptionMutation.Data to and from JSON through its one verifySubscription
 * field, and passes the nested object to SubscriptionResultAdapter.
 */
package app.api.adapter

import app.subscription.graphql.VerifySubscriptionMutation.Data
import app.subscription.graphql.VerifySubscriptionMutation.VerifySubscription

public object VerifySubscriptionAdapter : pb.a_2<Data> {
  private val RESPONSE_NAMES: List<String> = listOf("verifySubscription")

  public override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      Data {
    var verifySubscription: VerifySubscription? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        // A missing verifySubscription key leaves the field null, unlike success inside
        // SubscriptionResultAdapter, which must be present.
        0 -> verifySubscription = pb.b_2.b(pb.b_2.c(SubscriptionResultAdapter)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return Data(
      verifySubscription = verifySubscription
    )
  }

  public override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: Data,
  ) {
    // The key is written even when value.verifySubscription is null.
    writer.G("verifySubscription")
    pb.b_2.b(pb.b_2.c(SubscriptionResultAdapter)).toJson(writer, customScalarAdapters,
        value.verifySubscription)
  }
}
