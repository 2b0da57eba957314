/*
 * Builds a ReadOnlyBookmarkMap for the subscription state. It sets up one nullable field per date,
 * each using the date adapter taken from the supplied adapters, and one field for the state enum.
 * The flag, price and capability fields are maps obtained from b(), and a wraps a further b()
 * result.
 */
package app.graphql

import app.adapters.EnumValueOneAdapter

class SubscriptionStateQuery(
  customScalarAdapters: pb.e0_2,
) : pb.a1_2<ReadOnlyBookmarkMap>(customScalarAdapters) {
  /**
   * Kotlin runs init blocks and property initialisers in declaration order, so
   * c("SubscriptionState") runs before any field below is built.
   */
  init {
    this.c("SubscriptionState")
  }

  /**
   * Uses EnumValueOneAdapter directly rather than looking up an adapter in customScalarAdapters.
   */
  private val state = pb.p_2(pb.b_2.b(EnumValueOneAdapter))

  /**
   * All eight date fields repeat this lookup with DateScalarAdapters.type, so each builds its own
   * wrapper around the same adapter.
   */
  private val expiresOn = pb.p_2(pb.b_2.b(
      customScalarAdapters.h(DateScalarAdapters.type)))

  private val expired = pb.p_2(pb.b_2.b(customScalarAdapters.h(
      DateScalarAdapters.type)))

  private val freeTrialUntil = pb.p_2(pb.b_2.b(
      customScalarAdapters.h(DateScalarAdapters.type)))

  /**
   * The boolean-sounding flags are held as maps taken from b(), like the price and capability
   * fields further down.
   */
  private val isActive: Map<String, Any?> = b()

  private val isCancelled: Map<String, Any?> = b()

  private val isInTrial: Map<String, Any?> = b()

  private val renewsOn = pb.p_2(pb.b_2.b(customScalarAdapters.h(
      DateScalarAdapters.type)))

  private val started = pb.p_2(pb.b_2.b(customScalarAdapters.h(
      DateScalarAdapters.type)))

  private val introPriceUntil = pb.p_2(pb.b_2.b(
      customScalarAdapters.h(DateScalarAdapters.type)))

  private val prepaidIntroUntil = pb.p_2(pb.b_2.b(
      customScalarAdapters.h(DateScalarAdapters.type)))

  private val renewOn = pb.p_2(pb.b_2.b(customScalarAdapters.h(
      DateScalarAdapters.type)))

  private val currentPrice: Map<String, Any?> = b()

  private val renewalPrice: Map<String, Any?> = b()

  private val canCancelWeb: Map<String, Any?> = b()

  private val canReactivateWeb: Map<String, Any?> = b()

  private val canChangePayment: Map<String, Any?> = b()

  /**
   * Wraps a fresh b() result in a new ReadOnlyBookmarkMap on each call.
   */
  override fun a(): ReadOnlyBookmarkMap {
    return ReadOnlyBookmarkMap(b())
  }
}
