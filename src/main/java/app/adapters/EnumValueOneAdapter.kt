/*
 * Converts SubscriptionState2 for a_2: fromJson builds it with SubscriptionState2.fromRawValue,
 * and toJson writes value.rawValue back through writer.I.
 */
package app.adapters

import app.graphql.SubscriptionState2
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object EnumValueOneAdapter: a_2<SubscriptionState2> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): SubscriptionState2 {
        // A null from reader.H() throws NullPointerException here, before any conversion.
        val state = reader.H()!!
        return SubscriptionState2.fromRawValue(state)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: SubscriptionState2) {
        writer.I(value.rawValue)
    }
}
