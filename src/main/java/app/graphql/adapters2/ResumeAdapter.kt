/*
 * Reads and writes a sports-match resume block. The loop reads __typename and an optional
 * resumePosition through TypedNodeAdapter. After that, ContentItemAdapter always parses the
 * sports-match fragment. The result bundles all three values, and toJson writes __typename,
 * resumePosition and then the fragment, matching the read order.
 */
package app.graphql.adapters2

import app.blocks.ResumeBlockQuery.OnSportsMatch
import app.blocks.ResumeBlockQuery.SportsMatchResumePosition
import app.graphql.response.ContentItemAdapter

object ResumeAdapter : pb.a_2<OnSportsMatch> {
    private val RESPONSE_NAMES = listOf("__typename", "resumePosition")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): OnSportsMatch {
        var typename: String? = null
        var resumePosition: SportsMatchResumePosition? = null

        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                // The TypedNodeAdapter chain, including its true argument, must match the one used
                // in toJson so that both directions agree.
                1 -> resumePosition = pb.b_2.b(pb.b_2.c(TypedNodeAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the fragment from the same object again
        reader.z()
        val sportsMatchFragment = ContentItemAdapter.fromJson(reader, customScalarAdapters)
        // This check comes after the fragment parse, so ContentItemAdapter runs even when
        // __typename turns out to be missing.
        if (typename == null) {
            pb.f_2.a(reader, "__typename")
        }
        return OnSportsMatch(typename, resumePosition, sportsMatchFragment)
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: OnSportsMatch) {
        with(writer) {
            G("__typename")
            pb.b_2.a.toJson(this, customScalarAdapters, value.__typename)
            G("resumePosition")
            pb.b_2.b(pb.b_2.c(TypedNodeAdapter, true)).toJson(this, customScalarAdapters, value.resumePosition)
            // No G call comes before the fragment, unlike the two named fields above it.
            ContentItemAdapter.toJson(writer, customScalarAdapters, value._sportsMatchFragment)
        }
    }
}
