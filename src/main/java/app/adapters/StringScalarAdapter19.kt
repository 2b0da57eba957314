package app.adapters

import app.graphql.DurationUnit2
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * Reads and writes the DurationUnit2 enum (BillingPeriod.unit and the free trial unit) by its raw value; an unknown value gives UNKNOWN__.
 */
object StringScalarAdapter19 : a_2<DurationUnit2> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): DurationUnit2 =
        DurationUnit2.safeValueOf(reader.H()!!)

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: DurationUnit2) {
        writer.I(value.rawValue)
    }
}
