/*
 * Companion builds one value from the name "EpgGridPage" when the class initializes and creates a
 * new EpgGridPageBuilder on each a call.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class EpgGridPageType {
    companion object : o_2<EpgGridPageBuilder> {
        private val type = c1_2.a_2("EpgGridPage").a()

        fun getType(): c1_2 = type

        override fun a(customScalarAdapters: e0_2): EpgGridPageBuilder = EpgGridPageBuilder(customScalarAdapters)
    }
}
