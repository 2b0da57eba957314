/*
 * Companion holds the "__Schema" type descriptor and makes SchemaQuery objects from the adapters.
 */
package app.graphql

class SchemaType {
  companion object : pb.o_2<SchemaQuery> {
    val type: pb.c1_2 = pb.c1_2.a_2("__Schema").a()

    override fun a(customScalarAdapters: pb.e0_2): SchemaQuery =
        SchemaQuery(customScalarAdapters)
  }
}
