/*
 * Declares conversion of a playlist fragment into a Playlist.
 */
package app.graphql.mapper

import app.catalog2.Playlist
import app.graphql.response.PlaylistFragment2

interface PlayerMapper {

    fun mapPlayer(fragment: PlaylistFragment2): Playlist
}
