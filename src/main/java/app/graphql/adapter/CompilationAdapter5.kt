/*
 * Maps CompilationItemListQuery.Compilation to and from its single compilationItems list. The list
 * elements are handled by TypedContentAdapter inside the b_2.c, b_2.b and b_2.a wrappers, which
 * fromJson and toJson use identically.
 */
package app.graphql.adapter

import app.graphql.query.CompilationItemListQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object CompilationAdapter5: a_2<CompilationItemListQuery.Compilation> {

    private val responseNames = listOf("compilationItems")

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: e0_2
    ): CompilationItemListQuery.Compilation {

        var compilationItems: List<CompilationItemListQuery.CompilationItem?>? = null

        while (true) {
            when(reader.b2(responseNames)) {
                0 -> compilationItems =
                    b_2.a(b_2.b(b_2.c(TypedContentAdapter, true))).fromJson(
                        reader,
                        customScalarAdapters
                    )
                else -> break
            }
        }

        return CompilationItemListQuery.Compilation(
            compilationItems = compilationItems ?: pb.f_2.a(reader, "compilationItems")
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: e0_2,
        value: CompilationItemListQuery.Compilation
    ) {
        writer.G("compilationItems")
        b_2.a(b_2.b(b_2.c(TypedContentAdapter, true))).toJson(writer, customScalarAdapters, value.compilationItems)
    }
}
