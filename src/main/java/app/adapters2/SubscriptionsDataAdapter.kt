/*
 * Reads and writes GetSubscriptionConfigQuery.Me, whose one nullable subscriptionsData field is
 * delegated to SubscriptionItemAdapter. It sits between MeAdapter, which calls it for me, and
 * SubscriptionItemAdapter, which handles __typename and the fragment.
 */
package app.adapters2

import app.graphql.operations.GetSubscriptionConfigQuery
import apollo.api.e0_2

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object SubscriptionsDataAdapter : pb.a_2<GetSubscriptionConfigQuery.Me> {
    private val responseKeys: List<String> = listOf("subscriptionsData")

    override public fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2):
            GetSubscriptionConfigQuery.Me {
        var subscriptionsData: GetSubscriptionConfigQuery.SubscriptionsData? = null
        while (true) {
            when (reader.b2(responseKeys)) {
                // This chain passes true to pb.b_2.c where the neighbouring adapters pass false.
                // toJson repeats the same true, and the two must stay equal.
                0 -> subscriptionsData =
                        pb.b_2.b(pb.b_2.c(SubscriptionItemAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetSubscriptionConfigQuery.Me(
                subscriptionsData = subscriptionsData
        )
    }

    override public fun toJson(
        writer: tb.g_2,
        customScalarAdapters: e0_2,
        `value`: GetSubscriptionConfigQuery.Me,
    ) {
        writer.G("subscriptionsData")
        pb.b_2.b(pb.b_2.c(SubscriptionItemAdapter, true)).toJson(writer,
                customScalarAdapters, value.subscriptionsData)
    }
}
