/*
 * Passes the scalar adapters to the base class and fills nine private fields during construction,
 * then calls c with "SubscriptionConfigV2"; a() wraps a map from b() in a
 * CustomerSubscriptionsQuery2.
 */
package app.graphql

import app.adapters.StringScalarAdapter10
import app.adapters.StringScalarAdapter22
import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

public class CustomerSubscriptionsQuery(
    customScalarAdapters: e0_2,
) : a1_2<CustomerSubscriptionsQuery2>(customScalarAdapters) {
    // Plain fields share the builder's field map.
    private val hasActivePlus: Map<String, Any?> = b()

    private val hasActiveHD: Map<String, Any?> = b()

    private val isAnonymous: Map<String, Any?> = b()

    private val productCatalog: Map<String, Any?> = b()

    private val accountId: Map<String, Any?> = b()

    private val isEligibleForPlusTrialPeriod: Map<String, Any?> = b()

    // Fields backed by nullable adapters.
    private val completedCustomerProfile = p_2(b_2.b(StringScalarAdapter10))

    private val subscriptionService = p_2(b_2.b(StringScalarAdapter22))

    private val subscribeFlow = p_2(b_2.b(StringScalarAdapter22))

    /**
     * Kotlin runs the property initializers above in declaration order before this block, so every
     * field's b() call finishes before c runs.
     */
    init {
        c("SubscriptionConfigV2")
    }

    /**
     * Calls b() again on each call instead of reading a stored field.
     */
    override fun a(): CustomerSubscriptionsQuery2 {
        val fieldsMap = b()
        return CustomerSubscriptionsQuery2(fieldsMap)
    }
}
