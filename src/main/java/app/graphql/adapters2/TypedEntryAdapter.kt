/*
 * Reads and writes ResumeBlockQuery.MovieResumePosition: the __typename key, plus a fragment that
 * WatchProgressAdapter reads and writes regardless of the typename.
 */
package app.graphql.adapters2

import app.blocks.ResumeBlockQuery
import app.graphql.response.WatchProgressAdapter

object TypedEntryAdapter : pb.a_2<ResumeBlockQuery.MovieResumePosition> {
    private val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): ResumeBlockQuery.MovieResumePosition {
        var typename: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Unlike the typename-gated fragment reads in the search adapters, this read has no
        // condition, so every MovieResumePosition gets this fragment.
        reader.z()
        val resumePositionFragment_0 = WatchProgressAdapter.fromJson(reader, customScalarAdapters)

        // The __typename presence test comes after the fragment read, so a missing typename is
        // acted on only once the fragment has been consumed.
        if (typename == null) {
            pb.f_2.a(reader, "__typename")
        }

        return ResumeBlockQuery.MovieResumePosition(
                typename,
                resumePositionFragment_0
                )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: ResumeBlockQuery.MovieResumePosition) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        WatchProgressAdapter.toJson(writer, customScalarAdapters, value._resumePositionFragment)
    }
}
