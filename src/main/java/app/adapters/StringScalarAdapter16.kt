package app.adapters

import app.graphql.SubscriptionAppEnum
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * Reads and writes the SubscriptionAppEnum enum (GetSubscriptionConfigQuery's app variable) by its raw value; an unknown value gives UNKNOWN__.
 */
object StringScalarAdapter16 : a_2<SubscriptionAppEnum> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): SubscriptionAppEnum =
        SubscriptionAppEnum.fromRawValue(reader.H()!!)

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: SubscriptionAppEnum) {
        writer.I(value.rawValue)
    }
}
