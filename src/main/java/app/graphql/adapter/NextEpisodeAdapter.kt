/*
 * Converts GetNextEpisodeNewPlayerQuery.Data to and from JSON by handing its single nextEpisode
 * field to ContentItemAdapter3, wrapped by pb.b_2.c and then pb.b_2.b, with the same wrapping in
 * fromJson and toJson.
 */
package app.graphql.adapter

import app.graphql.query.GetNextEpisodeNewPlayerQuery.Data
import app.graphql.query.GetNextEpisodeNewPlayerQuery.NextEpisode

/**
 * Root Data of GetNextEpisodeNewPlayerQuery, holding only nextEpisode.
 */
object NextEpisodeAdapter : pb.a_2<Data> {
    private val RESPONSE_NAMES = listOf("nextEpisode")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Data {
        var nextEpisode: NextEpisode? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> nextEpisode = pb.b_2.b(pb.b_2.c(ContentItemAdapter3, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no presence check, so a response without nextEpisode still yields a Data whose
        // nextEpisode is null.
        return Data(nextEpisode)
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Data) {
        writer.G("nextEpisode")
        pb.b_2.b(pb.b_2.c(ContentItemAdapter3, true)).toJson(writer, customScalarAdapters, value.nextEpisode)
    }
}
