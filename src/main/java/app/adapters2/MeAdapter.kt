/*
 * Reads and writes GetSubscriptionConfigQuery.Data, whose single nullable me field is handed to
 * SubscriptionsDataAdapter wrapped by pb.b_2.c and pb.b_2.b. If the loop never reaches branch 0,
 * me stays null.
 */
package app.adapters2

import app.graphql.operations.GetSubscriptionConfigQuery
import apollo.api.e0_2

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object MeAdapter : pb.a_2<GetSubscriptionConfigQuery.Data> {
    private val responseKeys: List<String> = listOf("me")

    override public fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2):
            GetSubscriptionConfigQuery.Data {
        var me: GetSubscriptionConfigQuery.Me? = null
        while (true) {
            when (reader.b2(responseKeys)) {
                // The false passed to pb.b_2.c here differs from the true that
                // SubscriptionsDataAdapter passes for SubscriptionItemAdapter, so keep each flag
                // with its adapter when copying this chain.
                0 -> me = pb.b_2.b(pb.b_2.c(SubscriptionsDataAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetSubscriptionConfigQuery.Data(
                me = me
        )
    }

    override public fun toJson(
        writer: tb.g_2,
        customScalarAdapters: e0_2,
        `value`: GetSubscriptionConfigQuery.Data,
    ) {
        writer.G("me")
        pb.b_2.b(pb.b_2.c(SubscriptionsDataAdapter, false)).toJson(writer, customScalarAdapters,
                value.me)
    }
}
