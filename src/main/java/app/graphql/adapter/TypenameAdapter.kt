/*
 * Reads and writes a RecommendedAsset1 that carries only __typename. The type is imported from
 * FullFeaturedViewState under the alias GetFormatDetailsTabsDataQuery.
 */
package app.graphql.adapter

import app.graphql.query.FullFeaturedViewState as GetFormatDetailsTabsDataQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object TypenameAdapter : a_2<GetFormatDetailsTabsDataQuery.RecommendedAsset1> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): GetFormatDetailsTabsDataQuery.RecommendedAsset1 {
        var __typename: String? = null

        while (true) {
            when (reader.b2(FIELD_NAMES)) {
                0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing __typename goes to pb.f_2.a before the object is built. Index 0 is the only
        // branch, so any other result ends the loop at once.
        if (__typename == null) {
            pb.f_2.a(reader, "__typename")
        }

        return GetFormatDetailsTabsDataQuery.RecommendedAsset1(
            __typename = __typename
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: GetFormatDetailsTabsDataQuery.RecommendedAsset1) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    }

    private val FIELD_NAMES = listOf("__typename")
}
