/*
 * Builds a new ContentPlaylistImpl on every call, handing it the given listener; the factory keeps
 * no state.
 */
package ads.player

import app.model.PlayerListener

internal class ContentPlaylistFactoryImpl : ContentPlaylistFactory {
    override fun createContentPlaylist(
        omniPlayerListener: PlayerListener,
    ): ContentPlaylist {
        return ContentPlaylistImpl(
            listener = omniPlayerListener,
        )
    }
}
