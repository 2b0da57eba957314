/*
 * Writes a GetSubscriptionConfigQuery's store and app values under those two keys, in that order,
 * through EnumValueThreeAdapter and StringScalarAdapter16 respectively; nothing here reads them
 * back.
 */
package app.adapters2

import app.adapters.EnumValueThreeAdapter
import app.adapters.StringScalarAdapter16
import app.graphql.operations.GetSubscriptionConfigQuery
import apollo.api.e0_2

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object RootDataAdapter {
    public fun writeData(
        writer: tb.g_2,
        `value`: GetSubscriptionConfigQuery,
        customScalarAdapters: e0_2,
        withDefaultValues: Boolean,
    ) {
        writer.G("store")
        EnumValueThreeAdapter.toJson(writer, customScalarAdapters, value.store)
        writer.G("app")
        StringScalarAdapter16.toJson(writer, customScalarAdapters, value.app)
    }
}
