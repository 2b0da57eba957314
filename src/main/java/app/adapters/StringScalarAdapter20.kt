package app.adapters

import app.graphql.SubscriptionProduct
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * Reads and writes the SubscriptionProduct enum (Subscription.product) by its raw value; an unknown value gives UNKNOWN__.
 */
object StringScalarAdapter20 : a_2<SubscriptionProduct> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): SubscriptionProduct =
        SubscriptionProduct.fromRawValue(reader.H()!!)

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: SubscriptionProduct) {
        writer.I(value.rawValue)
    }
}
