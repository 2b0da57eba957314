/*
 * Reads and writes a ResumeBlockQuery OnEpisode that combines two named fields with an episode
 * fragment. fromJson collects "__typename" and "resumePosition" by index, calls reader.z(), and
 * then has EpisodeAdapter read the fragment from the same reader. toJson writes the two named
 * fields and then lets EpisodeAdapter write straight into the writer without a name of its own.
 */
package app.graphql.adapters2

import app.blocks.ResumeBlockQuery.EpisodeResumePosition
import app.blocks.ResumeBlockQuery.OnEpisode
import app.graphql.response.EpisodeAdapter

object ResumePositionAdapter2 : pb.a_2<OnEpisode> {
    private val RESPONSE_KEYS: List<String> = listOf("__typename", "resumePosition")

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2,
    ): OnEpisode {
        var __typename: String? = null
        var resumePosition: EpisodeResumePosition? = null
        while (true) {
            when (reader.b2(RESPONSE_KEYS)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> resumePosition = pb.b_2.b(pb.b_2.c(TypenameOnlyAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // z() runs only after the key loop has ended and before EpisodeAdapter starts, so the
        // fragment is read from whatever state z() leaves the reader in.
        reader.z()

        val episodeFragment = EpisodeAdapter.fromJson(reader, customScalarAdapters)
        // pb.f_2.a is consulted only when no "__typename" was read. resumePosition has no fallback
        // and may stay null.
        return OnEpisode(
            __typename = __typename ?: pb.f_2.a(reader, "__typename"),
            resumePosition = resumePosition,
            _episodeFragment = episodeFragment,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: OnEpisode,
    ) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)

        writer.G("resumePosition")
        pb.b_2.b(pb.b_2.c(TypenameOnlyAdapter, true)).toJson(writer, customScalarAdapters, value.resumePosition)

        EpisodeAdapter.toJson(writer, customScalarAdapters, value._episodeFragment)
    }
}
