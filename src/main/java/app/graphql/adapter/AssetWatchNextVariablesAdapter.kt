/*
 * Passes each variable name to writer.G and then its value to a b_2 adapter, in the fixed order
 * assetId, includeWatchNext, includeResumePosition, includeBookmark.
 */
package app.graphql.adapter

import app.graphql.query.GetAssetByIdQuery
import apollo.api.b_2
import apollo.api.e0_2
import tb.g_2

/**
 * Writes the variables of [GetAssetByIdQuery].
 */
object AssetWatchNextVariablesAdapter {

    fun writeVariables(
        writer: g_2,
        value: GetAssetByIdQuery,
        customScalarAdapters: e0_2,
        withDefaultValues: Boolean,

        ) {
        // assetId uses b_2.a, the adapter used for id fields across this package, while the three
        // flags below all share b_2.f.
        writer.G("assetId")
        b_2.a.toJson(writer, customScalarAdapters, value.assetId)

        writer.G("includeWatchNext")
        b_2.f.toJson(writer, customScalarAdapters, value.includeWatchNext)

        writer.G("includeResumePosition")
        b_2.f.toJson(writer, customScalarAdapters, value.includeResumePosition)

        writer.G("includeBookmark")
        b_2.f.toJson(writer, customScalarAdapters, value.includeBookmark)

    }
}
