/*
 * Reads and writes the CompilationItem case: the loop fills `__typename`, and fills
 * `resumePosition` through a wrapper chain around LinkRefAdapter. Then reader.z() is called and
 * ProgramDetailsAdapter reads the compilation-item fragment. The layout matches
 * ResumableEpisodeAdapter and ResumableMovieAdapter, differing in the model types, the fragment
 * field name and the two adapters used.
 */
package app.content.adapters

import app.blockgrid.BlockGridQuery
import app.graphql.response.ProgramDetailsAdapter
import apollo.api.e0_2

/** Adapts the `CompilationItem` case of [ContentItemDetailsAdapter]: `__typename`, the optional
 `resumePosition`, and the compilation-item fragment read from the same object. */
object ResumableItemAdapter : pb.a_2<BlockGridQuery.OnCompilationItem> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): BlockGridQuery.OnCompilationItem {
        var __typename: String? = null
        var resumePosition: BlockGridQuery.ResumePosition? = null
        // Result 0 sets __typename and result 1 sets resumePosition, in any order, with a repeat
        // overwriting the earlier value; any other result ends the loop before reader.z().
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> resumePosition = pb.b_2.b(pb.b_2.c(LinkRefAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.z()
        val compilationItemFragment = ProgramDetailsAdapter.fromJson(reader, customScalarAdapters)
        return BlockGridQuery.OnCompilationItem(
            __typename = __typename ?: pb.f_2.a(reader, "__typename"),
            resumePosition = resumePosition,
            _compilationItemFragment = compilationItemFragment
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: e0_2, value: BlockGridQuery.OnCompilationItem) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // This key is written whether or not resumePosition is null.
        writer.G("resumePosition")
        pb.b_2.b(pb.b_2.c(LinkRefAdapter, true)).toJson(writer, customScalarAdapters, value.resumePosition)
        ProgramDetailsAdapter.toJson(writer, customScalarAdapters, value._compilationItemFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename", "resumePosition")
}
