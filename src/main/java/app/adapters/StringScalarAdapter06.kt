package app.adapters

import app.graphql.CheckCouponError
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * Reads and writes the CheckCouponError enum (ErrorCheckCoupon.code) by its raw value; an unknown value gives UNKNOWN__.
 */
object StringScalarAdapter06 : a_2<CheckCouponError> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): CheckCouponError =
        CheckCouponError.fromRawValue(reader.H()!!)

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: CheckCouponError) {
        writer.I(value.rawValue)
    }
}
