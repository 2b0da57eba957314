/*
 * Reads and writes GetSubscriptionConfigQuery.SubscriptionsData, which pairs a required __typename
 * with a fragment built by SubscriptionsDataConfigFragmentAdapter. fromJson takes two passes over
 * the reader: the first collects __typename, and the second, after reader.z(), gives the same
 * reader to the fragment adapter.
 */
package app.adapters2

import app.fragments.SubscriptionsDataConfigFragmentAdapter
import app.graphql.operations.GetSubscriptionConfigQuery
import apollo.api.e0_2

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object SubscriptionItemAdapter : pb.a_2<GetSubscriptionConfigQuery.SubscriptionsData> {
    private val responseKeys: List<String> = listOf("__typename")

    override public fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2):
            GetSubscriptionConfigQuery.SubscriptionsData {
        var typename: String? = null
        while (true) {
            when (reader.b2(responseKeys)) {
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Go back to the start of the object so the fragment adapter can read it too
        reader.z()
        // The fragment result is used as returned, with no null fallback. The __typename fallback
        // is evaluated only after this read, with the reader in its later state.
        val subscriptionsDataConfigFragment = SubscriptionsDataConfigFragmentAdapter.fromJson(reader,
                customScalarAdapters)
        return GetSubscriptionConfigQuery.SubscriptionsData(
                __typename = typename ?: pb.f_2.a(reader, "__typename"),
                subscriptionsDataConfigFragment = subscriptionsDataConfigFragment
        )
    }

    override public fun toJson(
        writer: tb.g_2,
        customScalarAdapters: e0_2,
        `value`: GetSubscriptionConfigQuery.SubscriptionsData,
    ) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // No writer.G call precedes this one, so the fragment adapter writes straight after
        // __typename rather than under a key of its own.
        SubscriptionsDataConfigFragmentAdapter.toJson(writer, customScalarAdapters, value.subscriptionsDataConfigFragment)
    }
}
