/*
 * Holds a cached SubscriptionConfigV2 operation and, as an o_2 factory, creates a new
 * CustomerSubscriptionsQuery from each e0_2 it is given.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class SubscriptionConfigV2Query {
  companion object : o_2<CustomerSubscriptionsQuery> {
    private val OPERATION: c1_2 = c1_2.a_2("SubscriptionConfigV2").a()

    val operation: c1_2
      get() = OPERATION

    override fun a(customScalarAdapters: e0_2): CustomerSubscriptionsQuery =
        CustomerSubscriptionsQuery(customScalarAdapters)
  }
}
