/*
 * Reads and writes a BlockGridQuery.ResumePosition3 in the same way as ContentRefAdapter: it takes
 * a __typename, then a ResumePosition fragment from WatchProgressAdapter on the same object. No
 * type check guards the fragment, and a missing __typename goes to pb.f_2.a.
 */
package app.content.adapters

import app.blockgrid.BlockGridQuery
import app.graphql.response.ResumePosition
import app.graphql.response.WatchProgressAdapter
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2

internal object ImageRefAdapter : a_2<BlockGridQuery.ResumePosition3> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): BlockGridQuery.ResumePosition3 {
        var __typename: String? = null
        var resumePositionFragment: ResumePosition? = null
        // Result 0 reads __typename; any other result from reader.b2 ends the loop.
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // reader.z() precedes WatchProgressAdapter, and both run unconditionally, so the fragment
        // is read whatever __typename holds.
        reader.z()
        resumePositionFragment = WatchProgressAdapter.fromJson(reader, customScalarAdapters)

        return BlockGridQuery.ResumePosition3(
            __typename = __typename ?: pb.f_2.a(reader, "__typename"),
            _resumePositionFragment = resumePositionFragment
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: e0_2,
        value: BlockGridQuery.ResumePosition3
    ) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment is written right after __typename without its own key, in the same order
        // fromJson reads it.
        WatchProgressAdapter.toJson(writer, customScalarAdapters, value._resumePositionFragment)
    }

}
