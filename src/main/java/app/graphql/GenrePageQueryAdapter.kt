/*
 * Companion factory that builds a GenrePageQuery from the given e0_2 and describes the "GenrePage"
 * c1_2 type, which, unlike the sibling adapters, also receives GraphQlTypes.type through b before
 * a() finishes it.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2
import app.graphql.GraphQlTypes

class GenrePageQueryAdapter {
    companion object: o_2<GenrePageQuery> {
        override fun a(customScalarAdapters: e0_2): GenrePageQuery =
            GenrePageQuery(customScalarAdapters)
        private val firstField: t_2 = t_2.a_2("first").a()
        private val offsetField: t_2 = t_2.a_2("offset").a()
        val type: c1_2 = c1_2.a_2("GenrePage").b(listOf(GraphQlTypes.type)).a()
    }
}
