/*
 * Converts LicenseType in both directions for a_2: fromJson builds it with
 * LicenseType.fromRawValue from the non-null reader.H() result, and toJson sends value.rawValue to
 * writer.I.
 */
package app.adapters

import app.graphql.LicenseType
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object EnumValueFourteenAdapter: a_2<LicenseType> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): LicenseType {
        val state = reader.H()!!
        // A null value threw one line earlier.
        return LicenseType.fromRawValue(state)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: LicenseType) {
        writer.I(value.rawValue)
    }
}
