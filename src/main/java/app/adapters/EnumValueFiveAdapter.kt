/*
 * Converts SubscriptionType2 for a_2: fromJson builds it with SubscriptionType2.fromRawValue, and
 * toJson writes value.rawValue back through writer.I.
 */
package app.adapters

import app.graphql.SubscriptionType2
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object EnumValueFiveAdapter: a_2<SubscriptionType2> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): SubscriptionType2 {
        // A null from reader.H() throws NullPointerException here, before any conversion.
        val state = reader.H()!!
        return SubscriptionType2.fromRawValue(state)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: SubscriptionType2) {
        writer.I(value.rawValue)
    }
}
