/*
 * Reads and writes OnSportsMatch. A loop collects __typename and resumePosition, then
 * ContentItemAdapter reads the sports match fragment with no type check. toJson writes the two
 * keys followed by that fragment.
 */
package app.graphql.adapters2

import app.blocks.LandscapeBlockQuery.OnSportsMatch
import app.blocks.LandscapeBlockQuery.ResumePosition1
import app.graphql.response.ContentItemAdapter
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * Adapter implementation for [OnSportsMatch].
 */
object ProgressAdapter : a_2<OnSportsMatch> {
    private val responseKeys = listOf(
        "__typename",
        "resumePosition",
    )

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): OnSportsMatch {
        var typename: String? = null
        var resumePosition: ResumePosition1? = null

        while (true) {
            when (reader.b2(responseKeys)) {
                0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                // resumePosition goes through ActionTypenameAdapter with the flag true in both
                // directions. The link and brand chains in the other adapters here pass false
                // instead.
                1 -> resumePosition = b_2.b(b_2.c(ActionTypenameAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment read always follows the loop, so every OnSportsMatch carries a
        // _sportsMatchFragment. Only __typename falls back to pb.f_2.a when absent.
        reader.z()
        val sportsMatchFragment = ContentItemAdapter.fromJson(reader, customScalarAdapters)

        return OnSportsMatch(
            __typename = typename ?: pb.f_2.a(reader, "__typename"),
            resumePosition = resumePosition,
            _sportsMatchFragment = sportsMatchFragment,
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: OnSportsMatch) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        writer.G("resumePosition")
        b_2.b(b_2.c(ActionTypenameAdapter, true)).toJson(writer, customScalarAdapters, value.resumePosition)

        ContentItemAdapter.toJson(writer, customScalarAdapters, value._sportsMatchFragment)
    }
}
