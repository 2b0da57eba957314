/*
 * Writes the id and includeResumePosition of a GetNextCompilationQuery as key/value pairs to the
 * given writer. There is no matching reading side.
 */
package app.graphql.adapter

import app.graphql.query.GetNextCompilationQuery
import apollo.api.b_2
import apollo.api.e0_2
import tb.g_2

object ResumeInputAdapter {
    fun writeInput(writer: g_2, value: GetNextCompilationQuery, customScalarAdapters: e0_2, withDefaultValues: Boolean) {
        // Written under the key "id"; includeResumePosition follows it.
        writer.G("id")
        b_2.a.toJson(writer, customScalarAdapters, value.id)

        writer.G("includeResumePosition")
        b_2.f.toJson(writer, customScalarAdapters, value.includeResumePosition)
    }
}
