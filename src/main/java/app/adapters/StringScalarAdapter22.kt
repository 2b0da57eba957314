package app.adapters

import app.graphql.SubscriptionServiceVersion
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * Reads and writes the SubscriptionServiceVersion enum (SubscriptionConfig.subscriptionService and subscribeFlow) by its raw value; an unknown value gives UNKNOWN__.
 */
object StringScalarAdapter22 : a_2<SubscriptionServiceVersion> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): SubscriptionServiceVersion =
        SubscriptionServiceVersion.fromRawValue(reader.H()!!)

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: SubscriptionServiceVersion) {
        writer.I(value.getRawValue())
    }
}
