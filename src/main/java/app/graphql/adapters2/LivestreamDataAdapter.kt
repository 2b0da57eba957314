/*
 * Reads and writes a Top10BlockAssetsQuery MostWatchedLiveBrand through its one field,
 * "livestream". The field's contents are handed to EpgEventsAdapter inside the pb.b_2.d and
 * pb.b_2.b wrappers, the same chain in both directions.
 */
package app.graphql.adapters2

import app.blocks.Top10BlockAssetsQuery.Livestream
import app.blocks.Top10BlockAssetsQuery.MostWatchedLiveBrand

object LivestreamDataAdapter : pb.a_2<MostWatchedLiveBrand> {
    private val RESPONSE_KEYS: List<String> = listOf("livestream")

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2,
    ): MostWatchedLiveBrand {
        var livestream: Livestream? = null
        while (true) {
            // Only index 0 maps to a field. On any other index the loop ends, and
            // MostWatchedLiveBrand is built with livestream still null if the key never appeared.
            when (reader.b2(RESPONSE_KEYS)) {
                0 -> livestream = pb.b_2.b(pb.b_2.d(EpgEventsAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return MostWatchedLiveBrand(
            livestream = livestream,
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: MostWatchedLiveBrand,
    ) {
        writer.G("livestream")
        pb.b_2.b(pb.b_2.d(EpgEventsAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.livestream)
    }
}
