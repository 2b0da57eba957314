package app.adapters

import app.graphql.EntitlementInfoContentType
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * Reads and writes the EntitlementInfoContentType enum (getEntitlementInfo's contentType) by its raw value.
 */
object StringScalarAdapter21 : a_2<EntitlementInfoContentType> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): EntitlementInfoContentType =
        EntitlementInfoContentType.fromRawValue(reader.H()!!)

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: EntitlementInfoContentType) {
        writer.I(value.rawValue)
    }
}
