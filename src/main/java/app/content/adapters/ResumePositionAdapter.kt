/*
 * Reads and writes a BlockGridQuery.OnSportsMatch. Its optional resumePosition is read through
 * PlayableRefAdapter into a ResumePosition1, and its SportsMatchFragment is read by
 * ContentItemAdapter. The fragment is read on every call with no type check. toJson writes the
 * fragment without a key after the two keyed fields.
 */
package app.content.adapters

import app.blockgrid.BlockGridQuery
import app.graphql.response.ContentItemAdapter
import app.graphql.response.SportsMatchFragment
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2

/**
 * Adapter for [BlockGridQuery.OnSportsMatch]: reads `__typename` and `resumePosition`, then the
 * fragment spread into the same object.
 */
internal object ResumePositionAdapter : a_2<BlockGridQuery.OnSportsMatch> {
    /**
     * The list positions are the loop's keys: 0 is __typename and 1 is resumePosition.
     */
    private val RESPONSE_NAMES = listOf("__typename", "resumePosition")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): BlockGridQuery.OnSportsMatch {
        var __typename: String? = null
        var resumePosition: BlockGridQuery.ResumePosition1? = null
        var contentItemFragment: SportsMatchFragment? = null
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                // resumePosition nests PlayableRefAdapter inside b_2.c with true and then b_2.b;
                // PlayableRefAdapter itself reads a __typename and a WatchProgressAdapter
                // fragment.
                1 -> resumePosition =
                    b_2.b(
                        b_2.c(
                            PlayableRefAdapter,
                            true
                        )
                    ).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // reader.z() precedes ContentItemAdapter, matching the order of the other fragment reads
        // in this package.
        reader.z()
        contentItemFragment = ContentItemAdapter.fromJson(reader, customScalarAdapters)

        // Only __typename falls back to pb.f_2.a; a missing resumePosition stays null, and the
        // ContentItemAdapter result is stored as _sportsMatchFragment.
        return BlockGridQuery.OnSportsMatch(
            __typename = __typename ?: pb.f_2.a(reader, "__typename"),
            resumePosition = resumePosition,
            _sportsMatchFragment = contentItemFragment
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: e0_2,
        value: BlockGridQuery.OnSportsMatch
    ) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        writer.G("resumePosition")
        // Uses the same b_2.b and b_2.c wrapping around PlayableRefAdapter as fromJson.
        b_2.b(
            b_2.c(
                PlayableRefAdapter,
                true
            )
        ).toJson(writer, customScalarAdapters, value.resumePosition)
        ContentItemAdapter.toJson(writer, customScalarAdapters, value._sportsMatchFragment)
    }

}
