/*
 * Describes the "Compilation" schema type. The companion keeps one c1_2 built with AssetType.type,
 * returns that same object from rootField() and type, and creates a new CompilationQuery on each
 * a() call.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

@Suppress("ClassName")
class CompilationAdapter {
    companion object : o_2<CompilationQuery> {
        /** The schema type, under the name most callers read. */
        val type get() = rootField()
        /**
         * Argument objects are built one per declaration even where names repeat, so "first" is
         * built five times and "offset" four, each a separate instance.
         */
        private val firstArgument1 = t_2.a_2("first").a()

        private val offsetArgument1 = t_2.a_2("offset").a()

        private val firstArgument2 = t_2.a_2("first").a()

        private val offsetArgument2 = t_2.a_2("offset").a()

        private val typeArgument1 = t_2.a_2("type").a()

        private val firstArgument3 = t_2.a_2("first").a()

        private val offsetArgument3 = t_2.a_2("offset").a()

        private val typeArgument2 = t_2.a_2("type").a()

        private val typesArgument1 = t_2.a_2("types").a()

        private val depthArgument1 = t_2.a_2("depth").a()

        private val firstArgument4 = t_2.a_2("first").a()

        private val offsetArgument4 = t_2.a_2("offset").a()

        private val typesArgument2 = t_2.a_2("types").a()

        private val depthArgument2 = t_2.a_2("depth").a()

        private val typeArgument3 = t_2.a_2("type").a()

        private val typeArgument4 = t_2.a_2("type").a()

        private val firstArgument5 = t_2.a_2("first").a()

        /**
         * type reads this field through a getter, so declaring type above it is fine; an
         * initializer in place of that getter would read the field before it is set.
         */
        private val compilationField = c1_2.a_2("Compilation").b(listOf(AssetType.type)).a()


        override fun a(customScalarAdapters: e0_2): CompilationQuery {
            return CompilationQuery(customScalarAdapters)
        }

        fun rootField(): c1_2 {
            return compilationField
        }
    }
}
