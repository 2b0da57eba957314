/*
 * Builder for a VerifySubscriptionResponse: success, code and message delegate to b(), and a()
 * passes b() to VerifySubscriptionResponseMap.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class VerifySubscriptionResponseQuery(
  customScalarAdapters: e0_2,
) : a1_2<VerifySubscriptionResponseMap>(customScalarAdapters) {
  /**
   * Unlike code and message, success is declared as a non-null Boolean.
   */
  public var success: Boolean by b()

  public var code: String? by b()

  public var message: String? by b()

  override fun a(): VerifySubscriptionResponseMap = VerifySubscriptionResponseMap(b())

  init {
    // GraphQL type name of the built object
    c("VerifySubscriptionResponse")
  }
}
