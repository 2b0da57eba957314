/*
 * Reads and writes ResumeBlockQuery.SportsMatchResumePosition, pairing its __typename with a
 * fragment handled by WatchProgressAdapter. The code matches TypedEntryAdapter except for the
 * result type.
 */
package app.graphql.adapters2

import app.blocks.ResumeBlockQuery
import app.graphql.response.WatchProgressAdapter

object TypedNodeAdapter : pb.a_2<ResumeBlockQuery.SportsMatchResumePosition> {
    private val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): ResumeBlockQuery.SportsMatchResumePosition {
        var typename: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment read has no typename test, so it happens for every object, even when the
        // loop found no __typename.
        reader.z()
        val resumePositionFragment_0 = WatchProgressAdapter.fromJson(reader, customScalarAdapters)

        if (typename == null) {
            pb.f_2.a(reader, "__typename")
        }

        return ResumeBlockQuery.SportsMatchResumePosition(
                typename,
                resumePositionFragment_0
                )
    }

    /**
     * toJson hands _resumePositionFragment to WatchProgressAdapter after __typename, with no null
     * test.
     */
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: ResumeBlockQuery.SportsMatchResumePosition) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        WatchProgressAdapter.toJson(writer, customScalarAdapters, value._resumePositionFragment)
    }
}
