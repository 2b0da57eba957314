/*
 * Companion builds a private value from "MultiLanguageField" once, exposes it only through
 * getType, and creates a new MultiLanguageFieldAdapter on each a call.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class MultiLanguageFieldType {
    companion object : o_2<MultiLanguageFieldAdapter> {
        private val type = c1_2.a_2("MultiLanguageField").a()

        fun getType(): c1_2 = type

        override fun a(customScalarAdapters: e0_2): MultiLanguageFieldAdapter = MultiLanguageFieldAdapter(customScalarAdapters)
    }
}
