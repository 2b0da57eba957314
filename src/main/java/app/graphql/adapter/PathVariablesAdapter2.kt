/*
 * Writes value.path under the name "path" through pb.b_2.a; it has only this toJson and no reading
 * side.
 */
package app.graphql.adapter

import app.graphql.query.FullFeaturedViewState as GetFormatDetailsTabsDataQuery

object PathVariablesAdapter2 {

    fun toJson(
        writer: tb.g_2,
        value: GetFormatDetailsTabsDataQuery,
        customScalarAdapters: pb.e0_2,
        withDefaultValues: Boolean
    ) {
        writer.G("path")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.path)
    }
}
