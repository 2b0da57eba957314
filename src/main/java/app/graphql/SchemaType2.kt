/*
 * Describes the introspection type "__Type" and creates TypeIntrospectionAdapter instances from
 * the given customScalarAdapters.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

class SchemaType2 {
  companion object : o_2<TypeIntrospectionAdapter> {
    // Creates a builder for this type
    override fun a(customScalarAdapters: e0_2): TypeIntrospectionAdapter =
        TypeIntrospectionAdapter(customScalarAdapters)

    val type: c1_2 = c1_2.a_2("__Type").a()

    /**
     * All three argument fields in this companion are built from the same name,
     * "includeDeprecated", using identical a_2(...).a() chains.
     */
    private val includeDeprecatedArg: t_2 =
        t_2.a_2("includeDeprecated").a()

    private val includeDeprecatedArgCopy: t_2 =
        t_2.a_2("includeDeprecated").a()

    private val includeDeprecatedArgSecond: t_2 =
        t_2.a_2("includeDeprecated").a()
  }
}
