package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

@Suppress("ClassName")
class GenreType {
    companion object : o_2<GenreQuery> {
        /** The schema type, under the name most callers read. */
        val type get() = rootField()
        /** The same schema type, under the property name the selections read. */
        val rootField: c1_2 get() = genreField
        /**
         * Built once, when the companion object is initialised. rootField() always returns this
         * same instance.
         */
        private val genreField = c1_2.a_2("Genre").a()


        /**
         * Creates a new GenreQuery on each call.
         */
        override fun a(customScalarAdapters: e0_2): GenreQuery {
            return GenreQuery(customScalarAdapters)
        }

        fun rootField(): c1_2 {
            return genreField
        }
    }
}
