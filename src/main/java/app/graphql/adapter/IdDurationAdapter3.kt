/*
 * Converts a video object with id and duration fields between JSON and
 * PlayerMetadataByAssetIdQuery.Video. Keys are read by their index in RESPONSE_NAMES and written
 * back in the same order.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object IdDurationAdapter3 : a_2<PlayerMetadataByAssetIdQuery.Video> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "duration")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): PlayerMetadataByAssetIdQuery.Video {
        var id: String? = null
        var duration: Int? = null
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> duration = b_2.k.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If id is still null, it falls back to pb.f_2.a with the name "id". duration is passed on
        // as is, so when no duration was read the Video carries a null duration.
        return PlayerMetadataByAssetIdQuery.Video(
            id = id ?: pb.f_2.a(reader, "id"),
            duration = duration
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: PlayerMetadataByAssetIdQuery.Video) {
        writer.G("id")
        b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("duration")
        b_2.k.toJson(writer, customScalarAdapters, value.duration)
    }
}
