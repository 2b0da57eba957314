/*
 * Converts the top-level Data of PlaybackController, aliased as
 * PlayerPlaylistMetadataByPlaylistIdQuery, whose only field is playlist. Both directions wrap
 * TypenameFragmentAdapter2 in the same pb.b_2.c(..., true) and pb.b_2.b calls, so reading and
 * writing agree on the playlist's shape.
 */
package app.graphql.adapter

import app.graphql.query.PlaybackController as PlayerPlaylistMetadataByPlaylistIdQuery

object PlaylistAdapter2 : pb.a_2<PlayerPlaylistMetadataByPlaylistIdQuery.Data> {
    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): PlayerPlaylistMetadataByPlaylistIdQuery.Data {
        var playlist: PlayerPlaylistMetadataByPlaylistIdQuery.Playlist? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                // No null check follows the loop, so a missing playlist yields a Data whose
                // playlist is null.
                0 -> playlist = pb.b_2.b(pb.b_2.c(TypenameFragmentAdapter2, true))
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PlayerPlaylistMetadataByPlaylistIdQuery.Data(
            playlist = playlist
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: PlayerPlaylistMetadataByPlaylistIdQuery.Data
    ) {
        writer.G("playlist")
        pb.b_2.b(pb.b_2.c(TypenameFragmentAdapter2, true))
            .toJson(writer, customScalarAdapters, value.playlist)
    }

    private val RESPONSE_NAMES = listOf<String>("playlist")

}
