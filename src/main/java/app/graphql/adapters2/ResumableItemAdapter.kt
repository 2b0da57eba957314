/*
 * Reads and writes LandscapeBlockQuery.OnCompilationItem, made of a __typename, an optional
 * resumePosition handled by TypenameAndMediaAdapter, and a compilation item fragment read by
 * ProgramDetailsAdapter. fromJson collects the two named fields in a loop, calls reader.z(), then
 * always hands the reader to ProgramDetailsAdapter. toJson writes the two keyed fields and then
 * the fragment with no key.
 */
package app.graphql.adapters2

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import app.blocks.LandscapeBlockQuery
import app.graphql.response.ProgramDetailsAdapter
import tb.f_2
import tb.g_2

object ResumableItemAdapter : a_2<LandscapeBlockQuery.OnCompilationItem> {

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): LandscapeBlockQuery.OnCompilationItem {
        var typename: String? = null
        var resumePosition: LandscapeBlockQuery.ResumePosition? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                // Index 1 matches "resumePosition" in RESPONSE_NAMES. This field may remain null,
                // while only a missing __typename is reported to pb.f_2.a.
                1 -> resumePosition = b_2.b(b_2.c(TypenameAndMediaAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.z()
        val compilationItemFragment = ProgramDetailsAdapter.fromJson(reader, customScalarAdapters)
        if (typename == null) {
            pb.f_2.a(reader, "__typename")
        }
        return LandscapeBlockQuery.OnCompilationItem(
            typename,
            resumePosition,
            compilationItemFragment,
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: LandscapeBlockQuery.OnCompilationItem) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        writer.G("resumePosition")
        b_2.b(b_2.c(TypenameAndMediaAdapter, true)).toJson(writer, customScalarAdapters, value.resumePosition)
        ProgramDetailsAdapter.toJson(writer, customScalarAdapters, value._compilationItemFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename", "resumePosition")
}
