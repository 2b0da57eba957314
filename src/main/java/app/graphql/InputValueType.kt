/*
 * Holds the "__InputValue" type name and, through its companion, creates a fresh
 * InputValueIntrospectionQuery from whatever customScalarAdapters the caller supplies.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

public class InputValueType {
  public companion object : o_2<InputValueIntrospectionQuery> {
    public val type: c1_2 = c1_2.a_2("__InputValue").a()

    override fun a(customScalarAdapters: e0_2): InputValueIntrospectionQuery =
        InputValueIntrospectionQuery(customScalarAdapters)
  }
}
