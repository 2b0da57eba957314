/*
 * Companion holds the type descriptor named "BenefitItem" and makes a BenefitItemQuery from the
 * adapters it is given.
 */
package app.graphql

class BenefitItemType {
  companion object : pb.o_2<BenefitItemQuery> {
    val type: pb.c1_2 = pb.c1_2.a_2("BenefitItem").a()

    override fun a(customScalarAdapters: pb.e0_2):
        BenefitItemQuery = BenefitItemQuery(customScalarAdapters)
  }
}
