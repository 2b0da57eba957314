/*
 * Converts LicenseFilter for a_2: fromJson builds it with LicenseFilter.fromRawValue, and toJson
 * writes value.rawValue via writer.I.
 */
package app.adapters

import app.graphql.LicenseFilter
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object EnumValueTwelveAdapter: a_2<LicenseFilter> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): LicenseFilter {
        // A null from reader.H() throws NullPointerException here, before fromRawValue runs.
        val state = reader.H()!!
        return LicenseFilter.fromRawValue(state)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: LicenseFilter) {
        writer.I(value.rawValue)
    }
}
