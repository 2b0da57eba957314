/*
 * Writes the id of GetCompilationByIdQuery under the key "id", passing it through pb.b_2.a into
 * the writer.
 */
package app.graphql.adapter

import app.graphql.query.GetCompilationByIdQuery

object IdVariablesAdapter2 {
    fun writeVariables(writer: tb.g_2, value:
    GetCompilationByIdQuery,
    customScalarAdapters: pb.e0_2,
    withDefaultValues: Boolean
    ) = writer.run {
        this.G("id")
        pb.b_2.a.toJson(this, customScalarAdapters,
            value.id
        )
    }
}
