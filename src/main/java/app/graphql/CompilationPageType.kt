/*
 * The companion acts as the o_2 factory that creates a CompilationPageQuery, and its
 * CompilationPage descriptor is built with PageType2.type passed to b before a().
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class CompilationPageType {
    companion object : o_2<CompilationPageQuery> {

        override fun a(customScalarAdapters: e0_2): CompilationPageQuery {
            return CompilationPageQuery(customScalarAdapters)
        }

        val type: c1_2 = c1_2.a_2("CompilationPage").b(listOf(PageType2.type)).a()

    }
}
