/*
 * Converts SubscriptionProvider in both directions for the a_2 contract: fromJson builds it with
 * SubscriptionProvider.fromRawValue from the non-null reader.H() result, and toJson sends
 * value.rawValue back through writer.I.
 */
package app.adapters

import app.graphql.SubscriptionProvider
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object EnumValueNineAdapter: a_2<SubscriptionProvider> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): SubscriptionProvider {
        val state = reader.H()!!
        // A null already threw on the previous line.
        return SubscriptionProvider.fromRawValue(state)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: SubscriptionProvider) {
        writer.I(value.rawValue)
    }
}
