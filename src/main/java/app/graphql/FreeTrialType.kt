/*
 * Holds the FreeTrial schema type, and the companion's a() creates a FreeTrialAdapter for the
 * given customScalarAdapters.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class FreeTrialType {
    companion object : o_2<FreeTrialAdapter> {
        override fun a(customScalarAdapters: e0_2) =
            FreeTrialAdapter(customScalarAdapters)

        val type: c1_2 = c1_2.a_2("FreeTrial").a()
    }
}
