/*
 * Converts GetNextCompilationItemNewPlayerQuery.ResumePosition to and from JSON as a __typename
 * string plus a ResumePositionFragment. fromJson reads __typename, calls reader.z, and passes the
 * same reader to the fragment adapter. toJson writes __typename and then calls the fragment
 * adapter on the same writer.
 */
package app.graphql.adapter

import app.graphql.query.GetNextCompilationItemNewPlayerQuery
import de.ixviren.graphql.schema.fragment.ResumePositionFragmentImpl_ResponseAdapter

object ResumePositionAdapter7 : pb.a_2<GetNextCompilationItemNewPlayerQuery.ResumePosition> {
        private val RESPONSE_NAMES = listOf("__typename")
        override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): GetNextCompilationItemNewPlayerQuery.ResumePosition {
            var typename: String? = null

            loop@ while (true) {
                when (reader.b2(RESPONSE_NAMES)) {
                    0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
           // the fragment is read again from the same object
           reader.z()
            val resumePositionFragment =
                ResumePositionFragmentImpl_ResponseAdapter.ResumePositionFragment.fromJson(reader, customScalarAdapters)
            

            return GetNextCompilationItemNewPlayerQuery.ResumePosition(
                __typename = typename ?: pb.f_2.a(reader, "__typename"),
                resumePositionFragment = resumePositionFragment
            )
        }

        override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: GetNextCompilationItemNewPlayerQuery.ResumePosition) {
            writer.G("__typename")
            pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            // No key is passed to writer.G before this call, so the fragment adapter writes
            // straight after the __typename value.
            ResumePositionFragmentImpl_ResponseAdapter.ResumePositionFragment.toJson(writer, customScalarAdapters, value.resumePositionFragment)
        }
    }
