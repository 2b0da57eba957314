/*
 * Keeps one c1_2 named "FSKFlow", which rootField() returns unchanged, and makes a new
 * FskFlowQuery on every a() call.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

@Suppress("ClassName")
class FskFlowType {
    companion object : o_2<FskFlowQuery> {
        private val fskFlowField = c1_2.a_2("FSKFlow").a()


        override fun a(customScalarAdapters: e0_2): FskFlowQuery {
            return FskFlowQuery(customScalarAdapters)
        }

        fun rootField(): c1_2 {
            return fskFlowField
        }
    }
}
