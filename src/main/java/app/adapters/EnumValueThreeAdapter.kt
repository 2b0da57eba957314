/*
 * Converts SubscriptionStore for a_2: fromJson builds it with SubscriptionStore.fromRawValue, and
 * toJson writes value.rawValue back through writer.I.
 */
package app.adapters

import app.graphql.SubscriptionStore
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object EnumValueThreeAdapter: a_2<SubscriptionStore> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): SubscriptionStore {
        // A null from reader.H() throws NullPointerException here, before any conversion.
        val state = reader.H()!!
        return SubscriptionStore.fromRawValue(state)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: SubscriptionStore) {
        writer.I(value.rawValue)
    }
}
