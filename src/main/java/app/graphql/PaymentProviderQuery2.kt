/*
 * Holds five PaymentProvider properties delegated to b(), calls c("PaymentProvider") when
 * constructed, and has a() wrap b() in a ReadOnlyFieldMap20.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class PaymentProviderQuery2(
  customScalarAdapters: e0_2,
) : a1_2<ReadOnlyFieldMap20>(customScalarAdapters) {
  public final var customerId: String? by b()

  public final var name: String? by b()

  /**
   * Unlike the four String properties, details is typed as a nested PaymentProviderDetailsMap.
   */
  public final var details: PaymentProviderDetailsMap? by b()

  public final var subscriptionId: String? by b()

  public final var token: String? by b()

  init {
    c("PaymentProvider")
  }

  override fun a(): ReadOnlyFieldMap20 = ReadOnlyFieldMap20(b())
}
