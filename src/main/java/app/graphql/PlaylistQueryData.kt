package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

/**
 * Builder of the Playlist object type; no caller sets a field, so it declares none and only builds
 * the PlaylistMap.
 */
class PlaylistQueryData(
    customScalarAdapters: e0_2,
) : a1_2<PlaylistMap>(customScalarAdapters) {
    init {
        c("Playlist")
    }

    override fun a(): PlaylistMap = PlaylistMap(b())
}
