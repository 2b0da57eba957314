package app.adapters

import app.graphql.CompletedCustomerProfileStatus
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * Reads and writes the CompletedCustomerProfileStatus enum (SubscriptionConfig.completedCustomerProfile) by its raw value; an unknown value gives UNKNOWN__.
 */
object StringScalarAdapter10 : a_2<CompletedCustomerProfileStatus> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): CompletedCustomerProfileStatus =
        CompletedCustomerProfileStatus.fromRawValue(reader.H()!!)

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: CompletedCustomerProfileStatus) {
        writer.I(value.rawValue)
    }
}
