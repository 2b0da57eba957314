package app.adapters

import app.graphql.PeriodUnit
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * Reads and writes the PeriodUnit enum (WebOrderPreviewFreeTrial.unit) by its raw value; an unknown value gives UNKNOWN__.
 */
object PeriodUnitAdapter : a_2<PeriodUnit> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): PeriodUnit =
        PeriodUnit.safeValueOf(reader.H()!!)

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: PeriodUnit) {
        writer.I(value.rawValue)
    }
}
