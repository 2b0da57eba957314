/*
 * Converts a VerifySubscription result to and from JSON; success is required when reading, while
 * code and message may be null.
 */
package app.api.adapter

import app.subscription.graphql.VerifySubscriptionMutation.VerifySubscription

public object SubscriptionResultAdapter : pb.a_2<VerifySubscription> {
  private val RESPONSE_NAMES: List<String> = listOf("success", "code", "message")

  public override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      VerifySubscription {
    var success: Boolean? = null
    var code: String? = null
    var message: String? = null
    while (true) {
      // The branch numbers line up with the positions in RESPONSE_NAMES: 0 is success, 1 is code
      // and 2 is message, and any other result ends the loop.
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> success = pb.b_2.f.fromJson(reader, customScalarAdapters)
        1 -> code = pb.b_2.i.fromJson(reader, customScalarAdapters)
        2 -> message = pb.b_2.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return VerifySubscription(
      // Fails with a missing-field error when success is absent.
      success = success ?: pb.f_2.a(reader, "success"),
      code = code,
      message = message
    )
  }

  public override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: VerifySubscription,
  ) {
    // All three keys are written on every call, and code and message are passed on even when null.
    writer.G("success")
    pb.b_2.f.toJson(writer, customScalarAdapters, value.success)
    writer.G("code")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.code)
    writer.G("message")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.message)
  }
}
