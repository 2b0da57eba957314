/*
 * Declares the "PaymentProvider" object type once in a companion object, which also serves as the
 * factory for PaymentProviderQuery2.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

public class PaymentProviderQuery {
    // Object type and builder factory for "PaymentProvider".
    public companion object : o_2<PaymentProviderQuery2> {
        public val type: c1_2 = c1_2.a_2("PaymentProvider").a()

        /**
         * Each call builds a new instance.
         */
        override fun a(customScalarAdapters: e0_2): PaymentProviderQuery2 {
            return PaymentProviderQuery2(customScalarAdapters)
        }
    }
}
