/*
 * Keeps one c1_2 named "Language", which is reached through both rootField() and the type getter,
 * and builds a new LanguageQuery on each a() call.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

@Suppress("ClassName")
class LanguageType {
    companion object : o_2<LanguageQuery> {
        /** The schema type, under the name most callers read. */
        val type get() = rootField()
        private val languageField = c1_2.a_2("Language").a()


        override fun a(customScalarAdapters: e0_2): LanguageQuery {
            return LanguageQuery(customScalarAdapters)
        }

        fun rootField(): c1_2 {
            return languageField
        }
    }
}
