/*
 * Companion exposes the "CompilationItemPage" value, built with GraphQlTypes.type passed to b, and
 * factory a, which creates a CompilationItemPageQuery from the scalar adapters.
 */
package app.graphql

public class CompilationItemPageType {
  public companion object : pb.o_2<CompilationItemPageQuery> {
    public val type: pb.c1_2 = pb.c1_2.a_2("CompilationItemPage").b(listOf(GraphQlTypes.type)).a()

    override fun a(customScalarAdapters: pb.e0_2): CompilationItemPageQuery = CompilationItemPageQuery(customScalarAdapters)
  }
}
