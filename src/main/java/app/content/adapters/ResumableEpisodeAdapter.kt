/*
 * Reads and writes the Episode case: the loop fills `__typename` and `resumePosition`, then
 * reader.z() is called and EpisodeAdapter reads the episode fragment. toJson writes both keys and
 * then EpisodeAdapter's output, and on both sides resumePosition goes through a wrapper chain
 * around ImageRefAdapter.
 */
package app.content.adapters

import app.blockgrid.BlockGridQuery
import app.graphql.response.EpisodeAdapter
import apollo.api.e0_2

/** Adapts the `Episode` case of [ContentItemDetailsAdapter]: `__typename`, the optional
 `resumePosition`, and the episode fragment read from the same object. */
object ResumableEpisodeAdapter : pb.a_2<BlockGridQuery.OnEpisode> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): BlockGridQuery.OnEpisode {
        var __typename: String? = null
        var resumePosition: BlockGridQuery.ResumePosition3? = null
        // For example, results 1, 0 and then 2 set resumePosition, then __typename, then stop;
        // resumePosition stays null if 1 never arrives.
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> resumePosition = pb.b_2.b(pb.b_2.c(ImageRefAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.z()
        val episodeFragment = EpisodeAdapter.fromJson(reader, customScalarAdapters)
        return BlockGridQuery.OnEpisode(
            __typename = __typename ?: pb.f_2.a(reader, "__typename"),
            resumePosition = resumePosition,
            _episodeFragment = episodeFragment
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: e0_2, value: BlockGridQuery.OnEpisode) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // The resumePosition key is written even when the value is null, since the wrapper chain's
        // toJson takes the nullable field.
        writer.G("resumePosition")
        pb.b_2.b(pb.b_2.c(ImageRefAdapter, true)).toJson(writer, customScalarAdapters, value.resumePosition)
        EpisodeAdapter.toJson(writer, customScalarAdapters, value._episodeFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename", "resumePosition")
}
