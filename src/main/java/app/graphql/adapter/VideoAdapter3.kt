package app.graphql.adapter

import app.graphql.query.PlaybackController as PlayerPlaylistMetadataByPlaylistIdQuery

object VideoAdapter3 : pb.a_2<PlayerPlaylistMetadataByPlaylistIdQuery.OnCompilationItem> {
    private val RESPONSE_NAMES = listOf("video")
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): PlayerPlaylistMetadataByPlaylistIdQuery.OnCompilationItem {
        var video: PlayerPlaylistMetadataByPlaylistIdQuery.VideoAlt2? = null

        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                // If this branch is never reached,
                // video stays null.
                0 -> video = pb.b_2.b(pb.b_2.d(IdentifierAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return PlayerPlaylistMetadataByPlaylistIdQuery.OnCompilationItem(
            video = video
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: PlayerPlaylistMetadataByPlaylistIdQuery.OnCompilationItem) {
        writer.G("video")
        // This wraps IdentifierAdapter exactly as fromJson does, so written output reads back through
        // the same chain.
        pb.b_2.b(pb.b_2.d(IdentifierAdapter, false)).toJson(writer, customScalarAdapters, value.video)
    }
}
