/*
 * Companion builds one value from the name "BillingPeriod" when the class initializes, returns it
 * from getType, and creates a new BillingPeriodBuilder on each a call.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class BillingPeriodType {
    companion object : o_2<BillingPeriodBuilder> {
        private val type = c1_2.a_2("BillingPeriod").a()

        fun getType(): c1_2 = type

        override fun a(customScalarAdapters: e0_2): BillingPeriodBuilder = BillingPeriodBuilder(customScalarAdapters)
    }
}
