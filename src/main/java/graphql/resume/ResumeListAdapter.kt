/*
 * Converts the top-level continue-watching response between JSON and ContinueWatchingQuery.Data,
 * whose only field is resumeList. Each element goes through ResumePositionAdapter, wrapped in the
 * same b_2 helper chain when reading and when writing so both directions stay symmetric.
 */
package graphql.resume

import app.continuewatching.ContinueWatchingQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object ResumeListAdapter : a_2<ContinueWatchingQuery.Data> {

    private val resumeListFieldNames = listOf("resumeList")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2):
            ContinueWatchingQuery.Data {

        var resumeList: List<ContinueWatchingQuery.ResumeItem?>? = null
        while (reader.b2(resumeListFieldNames) == 0) {
            resumeList = b_2.a(b_2.b(b_2.c(
                ResumePositionAdapter,
                false
            ))).fromJson(reader, customScalarAdapters)
        }

        // A missing resumeList is passed to pb.f_2.a with its field name before Data is built.
        if (resumeList == null) {
            pb.f_2.a(reader, "resumeList")
        }
        return ContinueWatchingQuery.Data(
            resumeList = resumeList
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2,
                        value: ContinueWatchingQuery.Data) {

        writer.G("resumeList")
        b_2.a(b_2.b(b_2.c(
            ResumePositionAdapter,
            false
        ))).toJson(writer, customScalarAdapters, value.resumeList)
    }
}
