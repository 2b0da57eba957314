/*
 * Maps the WatchNext object of BrandFragment, imported here under the name
 * GetCompilationDetailsQuery, to and from JSON: the label, the two required-access flags and the
 * asset, which goes through CompilationItemAdapter.
 */
package app.graphql.adapter

import app.graphql.query.BrandFragment as GetCompilationDetailsQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object AssetLabelAdapter : a_2<GetCompilationDetailsQuery.WatchNext> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): GetCompilationDetailsQuery.WatchNext {
        var label: String? = null
        var isSubscriptionRequired: Boolean? = null
        var isRegistrationRequired: Boolean? = null
        var asset: GetCompilationDetailsQuery.Asset? = null

        while (true) {
            // Branch numbers follow FIELD_NAMES' order; any other value ends the loop, and a field
            // that is never matched stays null in the WatchNext.
            when (reader.b2(FIELD_NAMES)) {
                0 -> label = b_2.i.fromJson(reader, customScalarAdapters)
                1 -> isSubscriptionRequired = b_2.l.fromJson(reader, customScalarAdapters)
                2 -> isRegistrationRequired = b_2.l.fromJson(reader, customScalarAdapters)
                // The asset is read and written through the same wrapping of
                // CompilationItemAdapter, so a change here must also be made in toJson.
                3 -> asset = b_2.b(b_2.c(CompilationItemAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetCompilationDetailsQuery.WatchNext(
            label = label,
            isSubscriptionRequired = isSubscriptionRequired,
            isRegistrationRequired = isRegistrationRequired,
            asset = asset,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: e0_2,
        value: GetCompilationDetailsQuery.WatchNext
    ) {
        // Writes the fields in FIELD_NAMES' order, each with the adapter that fromJson reads it
        // with.
        writer.G("label")
        b_2.i.toJson(writer, customScalarAdapters, value.label)
        writer.G("isSubscriptionRequired")
        b_2.l.toJson(writer, customScalarAdapters, value.isSubscriptionRequired)
        writer.G("isRegistrationRequired")
        b_2.l.toJson(writer, customScalarAdapters, value.isRegistrationRequired)
        writer.G("asset")
        b_2.b(b_2.c(CompilationItemAdapter, true)).toJson(writer, customScalarAdapters, value.asset)
    }

    private val FIELD_NAMES = listOf("label", "isSubscriptionRequired", "isRegistrationRequired", "asset")
}
