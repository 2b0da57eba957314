/*
 * Companion pairs the "BillingPeriodV2" pb.c1_2 value with factory a, which wraps the given scalar
 * adapters in a new BillingPeriodV2Query.
 */
package app.graphql

public class BillingPeriodV2Type {
  public companion object : pb.o_2<BillingPeriodV2Query> {
    public val type: pb.c1_2 = pb.c1_2.a_2("BillingPeriodV2").a()

    override fun a(customScalarAdapters: pb.e0_2): BillingPeriodV2Query = BillingPeriodV2Query(customScalarAdapters)
  }
}
