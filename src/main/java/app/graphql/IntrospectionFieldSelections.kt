/*
 * Companion keeps values built from "includeDeprecated" and "__Field", and makes a new
 * FieldBuilder on each call.
 */
package app.graphql

class IntrospectionFieldSelections {
    companion object : pb.o_2<FieldBuilder> {
        private val includeDeprecated: pb.t_2 = pb.t_2.a_2("includeDeprecated").a()

        val __Field: pb.c1_2 = pb.c1_2.a_2("__Field").a()

        override fun a(customScalarAdapters: pb.e0_2): `FieldBuilder` = FieldBuilder(customScalarAdapters)
    }
}
