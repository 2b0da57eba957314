/*
 * Reads and writes a LandscapeBlockQuery ResumePosition from "__typename" plus a fragment handled
 * by WatchProgressAdapter. The key loop runs first, then reader.z(), and then the fragment is read
 * from the same reader.
 */
package app.graphql.adapters2

import app.blocks.LandscapeBlockQuery.ResumePosition
import app.graphql.response.WatchProgressAdapter

object TypenameAndMediaAdapter : pb.a_2<ResumePosition> {
    private val RESPONSE_KEYS: List<String> = listOf("__typename")

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2,
    ): ResumePosition {
        var __typename: String? = null
        while (true) {
            when (reader.b2(RESPONSE_KEYS)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The loop stops on any index other than 0, and only then do z() and the fragment read
        // run, in that order.
        reader.z()

        val resumePositionFragment = WatchProgressAdapter.fromJson(reader, customScalarAdapters)
        // __typename falls back to pb.f_2.a only when it was missing. The fragment comes from
        // WatchProgressAdapter on every call.
        return ResumePosition(
            __typename = __typename ?: pb.f_2.a(reader, "__typename"),
            _resumePositionFragment = resumePositionFragment,
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: ResumePosition,
    ) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)

        // No field name is written first, so the fragment's output follows "__typename" directly
        // in the writer.
        WatchProgressAdapter.toJson(writer, customScalarAdapters, value._resumePositionFragment)
    }
}
