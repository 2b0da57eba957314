/*
 * Holds the FSKEligibilityResult schema type, and its companion's a() creates an
 * FskEligibilityResultAdapter bound to the given customScalarAdapters.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class FSKEligibilityResultType {
    companion object : o_2<FskEligibilityResultAdapter> {
        override fun a(customScalarAdapters: e0_2) =
            FskEligibilityResultAdapter(customScalarAdapters)

        val type: c1_2 = c1_2.a_2("FSKEligibilityResult").a()
    }
}
