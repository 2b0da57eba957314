/*
 * Reads and writes an episode resume position whose only direct field is __typename. Everything
 * else comes from WatchProgressAdapter, which parses the fragment after the loop and writes it
 * after __typename in toJson.
 */
package app.graphql.adapters2

import app.blocks.ResumeBlockQuery.EpisodeResumePosition
import app.graphql.response.WatchProgressAdapter

object TypenameOnlyAdapter : pb.a_2<EpisodeResumePosition> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): EpisodeResumePosition {
        var typename: String? = null

        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Read the fragment from the same object again
        reader.z()
        // This parse is unconditional, with no type check on typename, and it happens before
        // typename is verified.
        val resumePosition  = WatchProgressAdapter.fromJson(reader, customScalarAdapters)

        if (typename == null) {
            pb.f_2.a(reader, "__typename")
        }
        return EpisodeResumePosition(typename, resumePosition)
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: EpisodeResumePosition) {
        with(writer) {
            G("__typename")
            pb.b_2.a.toJson(this, customScalarAdapters, value.__typename)

            // The fragment is passed without a null check, unlike the optional fragments in
            // EpgRefAdapter and ItemTypenameAdapter.
            WatchProgressAdapter.toJson(this, customScalarAdapters, value._resumePositionFragment)
        }
    }
}
