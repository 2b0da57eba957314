/*
 * Writes the id of a GetNextCompilationItemNewPlayerQuery onto the given writer through b_2.a, and
 * nothing else.
 */
package app.graphql.adapter

import app.graphql.query.GetNextCompilationItemNewPlayerQuery
import apollo.api.b_2
import apollo.api.e0_2
import tb.g_2

object IdSerializer {
    /**
     * The value is written under the name "id".
     */
    fun toJson(writer: g_2, value: GetNextCompilationItemNewPlayerQuery, customScalarAdapters: e0_2, withDefaultValues: Boolean) {
        writer.G("id")
        b_2.a.toJson(writer, customScalarAdapters, value.id)
    }
}
