/*
 * Companion object implementing o_2 for DirectiveIntrospectionQuery; a builds a new query from the
 * customScalarAdapters it is given, and directiveType is built from the name "__Directive".
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

public class IntrospectionDirectiveAdapter {
  public companion object : o_2<DirectiveIntrospectionQuery> {
    private val includeDeprecatedArg: t_2 =
        t_2.a_2("includeDeprecated").a()

    public val directiveType: c1_2 = c1_2.a_2("__Directive").a()

    /**
     * Each call constructs a fresh query, so no query object is shared between callers.
     */
    override fun a(customScalarAdapters: e0_2): DirectiveIntrospectionQuery =
        DirectiveIntrospectionQuery(customScalarAdapters)
  }
}
