/*
 * Reads and writes the Data of NextEpisodeQuery, whose one key "nextEpisode" is passed to
 * NextEpisodeItemAdapter, wrapped the same way on read and write.
 */
package app.playlist.adapter

import app.playback3.NextEpisodeQuery.Data
import app.playback3.NextEpisodeQuery.NextEpisode

object NextEpisodeAdapter : pb.a_2<Data> {
    private val RESPONSE_NAMES = listOf("nextEpisode")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Data {
        var nextEpisode: NextEpisode? = null

        while (true) {
            // Only a b2 result of 0 reads a value. Any other result ends the loop, leaving
            // nextEpisode null when 0 never came.
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> nextEpisode = pb.b_2.b(pb.b_2.c(NextEpisodeItemAdapter, true)).fromJson(reader, customScalarAdapters) as NextEpisode?
                else -> break
            }
        }

        return Data(
            nextEpisode
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: Data
    ) {
        writer.G("nextEpisode")
        pb.b_2.b(pb.b_2.c(NextEpisodeItemAdapter, true)).toJson(writer, customScalarAdapters, value.nextEpisode)
    }
}
