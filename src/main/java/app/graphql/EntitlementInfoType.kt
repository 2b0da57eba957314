/*
 * Companion pairs the "EntitlementInfo" value with factory a, which builds an EntitlementInfoQuery
 * from the given scalar adapters.
 */
package app.graphql

public class EntitlementInfoType {
  public companion object : pb.o_2<EntitlementInfoQuery> {
    public val type: pb.c1_2 = pb.c1_2.a_2("EntitlementInfo").a()

    override fun a(customScalarAdapters: pb.e0_2): EntitlementInfoQuery = EntitlementInfoQuery(customScalarAdapters)
  }
}
