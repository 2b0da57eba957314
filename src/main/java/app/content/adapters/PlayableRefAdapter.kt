/*
 * Reads and writes a BlockGridQuery.ResumePosition1, made of a __typename and a ResumePosition
 * fragment from WatchProgressAdapter. ResumePositionAdapter uses it for the resumePosition field.
 * The fragment is read on every call with no type check, and a missing __typename goes to
 * pb.f_2.a.
 */
package app.content.adapters

import app.blockgrid.BlockGridQuery
import app.graphql.response.ResumePosition
import app.graphql.response.WatchProgressAdapter
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2

internal object PlayableRefAdapter : a_2<BlockGridQuery.ResumePosition1> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): BlockGridQuery.ResumePosition1 {
        var __typename: String? = null
        var resumePositionFragment: ResumePosition? = null
        // Result 0 reads __typename; any other result from reader.b2 ends the loop.
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // After the loop, reader.z() is called and the fragment is read unconditionally, so
        // _resumePositionFragment is set on each call.
        reader.z()
        resumePositionFragment = WatchProgressAdapter.fromJson(reader, customScalarAdapters)

        return BlockGridQuery.ResumePosition1(
            __typename = __typename ?: pb.f_2.a(reader, "__typename"),
            _resumePositionFragment = resumePositionFragment
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: e0_2,
        value: BlockGridQuery.ResumePosition1
    ) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment follows __typename without its own key, so a nested resumePosition object
        // carries both in one object.
        WatchProgressAdapter.toJson(writer, customScalarAdapters, value._resumePositionFragment)
    }

}
