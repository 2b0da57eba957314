/*
 * Pairs the "SubscriptionState" type name with a companion factory that builds a
 * SubscriptionStateQuery from the given customScalarAdapters.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

public class SubscriptionStateType {
  public companion object : o_2<SubscriptionStateQuery> {
    public val type: c1_2 = c1_2.a_2("SubscriptionState").a()

    override fun a(customScalarAdapters: e0_2): SubscriptionStateQuery =
        SubscriptionStateQuery(customScalarAdapters)
  }
}
