/*
 * Reads and writes the VideoWithDuration object, with id and duration, of PlaybackController,
 * which is imported under the alias PlayerPlaylistMetadataByPlaylistIdQuery. fromJson loops over
 * RESPONSE_NAMES, requires id and lets duration stay null. toJson writes id, then duration.
 */
package app.graphql.adapter

import app.graphql.query.PlaybackController as PlayerPlaylistMetadataByPlaylistIdQuery

object IdDurationAdapter5 :
    pb.a_2<PlayerPlaylistMetadataByPlaylistIdQuery.VideoWithDuration> {
    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): PlayerPlaylistMetadataByPlaylistIdQuery.VideoWithDuration {
        var id: String? = null
        var duration: Int? = null

        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                // duration uses pb.b_2.k, the same adapter that AssetAdapter8 uses for its Int
                // duration, and it is not checked for null.
                1 -> duration = pb.b_2.k.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (id == null) {
            pb.f_2.a(reader, "id")
        }
        return PlayerPlaylistMetadataByPlaylistIdQuery.VideoWithDuration(
            id = id,
            duration = duration
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: PlayerPlaylistMetadataByPlaylistIdQuery.VideoWithDuration
    ) {
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("duration")
        pb.b_2.k.toJson(writer, customScalarAdapters, value.duration)
    }

    private val RESPONSE_NAMES = listOf<String>("id", "duration")
}
