/*
 * Serializes the three variables of the playlist-metadata query, which is imported here as
 * PlayerPlaylistMetadataByPlaylistIdQuery, an alias for PlaybackController. playlistId and
 * includeClipsAssets are each written with a single adapter.
 */
package app.graphql.adapter

import adapters.PlaylistItemTypeAdapter as PlaylistItemTypeScalarAdapter07
import app.graphql.query.PlaybackController as PlayerPlaylistMetadataByPlaylistIdQuery
import apollo.api.b_2
import apollo.api.e0_2
import tb.g_2

/**
 * Writes the variables of [PlayerPlaylistMetadataByPlaylistIdQuery].
 */
object PlaylistVariablesAdapter {

    fun writeVariables(
        writer: g_2,
        value: PlayerPlaylistMetadataByPlaylistIdQuery,
        customScalarAdapters: e0_2,
        withDefaultValues: Boolean,
        
    ) {
            writer.G("playlistId")
        b_2.a.toJson(writer, customScalarAdapters, value.playlistId)

        writer.G("includeClipsAssets")
        b_2.f.toJson(writer, customScalarAdapters, value.includeClipsAssets)
        writer.G("supportedPlaylistItemTypes")
        // Each item of supportedPlaylistItemTypes goes through PlaylistItemTypeScalarAdapter07
        // wrapped in b_2.b, and b_2.a is applied around the whole list.
        b_2.a(b_2.b(PlaylistItemTypeScalarAdapter07)).toJson(writer, customScalarAdapters, value.supportedPlaylistItemTypes)
    }
}
