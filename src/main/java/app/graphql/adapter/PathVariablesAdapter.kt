/*
 * Writes the variables of PersonalizationSelectionPageQuery in a fixed order: path through
 * pb.b_2.a, then includeSelectedAssets through pb.b_2.f.
 */
package app.graphql.adapter

import app.graphql.query.PersonalizationSelectionPageQuery

object PathVariablesAdapter {
    fun serializeVariables(
        writer: tb.g_2,
        value: PersonalizationSelectionPageQuery,
        customScalarAdapters: pb.e0_2,
        withDefaultValues: Boolean
    ) {
        writer.G("path")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.path)

        writer.G("includeSelectedAssets")
        pb.b_2.f.toJson(writer, customScalarAdapters, value.includeSelectedAssets)
    }
}
