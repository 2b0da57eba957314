/*
 * Companion keeps a value built from "CheckCouponResult", and each call builds a new
 * CheckCouponResultBuilder from the given adapters.
 */
package app.graphql

class CheckCouponResultSelections {
    companion object : pb.o_2<CheckCouponResultBuilder> {
        val type: pb.c1_2 = pb.c1_2.a_2("CheckCouponResult").a()

        override fun a(customScalarAdapters: pb.e0_2): `CheckCouponResultBuilder` = CheckCouponResultBuilder(customScalarAdapters)
    }
}
