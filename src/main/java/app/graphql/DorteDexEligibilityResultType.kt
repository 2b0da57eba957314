/*
 * Holds, in its companion, the type built for the schema name DorteDexEligibilityResult.
 */
package app.graphql

import apollo.api.c1_2

class DorteDexEligibilityResultType {
    companion object {
        val type: c1_2 = c1_2.a_2("DorteDexEligibilityResult").a()
    }
}
