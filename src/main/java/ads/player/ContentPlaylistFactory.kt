/*
 * Builds a ContentPlaylist bound to the given PlayerListener.
 */
package ads.player

import app.model.PlayerListener

public interface ContentPlaylistFactory {
    public fun createContentPlaylist(listener: PlayerListener): ContentPlaylist
}
