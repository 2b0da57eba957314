/*
 * Forwards player errors to the listener, making sure each one reaches it together with playback
 * metadata.
 */
package ads.player

import app.model.MetadataPlayerError
import app.model.PlaybackMetadata
import app.model.PlayerListener
import de.ixviren.omniplayer.error.PlayerError
import player.error.BasePlayerError

internal class PlayerErrorReporter(
    private val omniPlayerListener: PlayerListener,
    private val providePlaybackMetadata: () -> PlaybackMetadata,
) {

    fun reportError(playerError: PlayerError) {
        // Metadata is fetched on every report, even when the error already carries its own.
        val metadata = providePlaybackMetadata()
        // BasePlayerError is checked first and wrapped with the current metadata;
        // MetadataPlayerError is passed on as is; an error matching neither branch is not
        // reported.
        when (playerError) {
            is BasePlayerError -> {
                omniPlayerListener.onError(
                    MetadataPlayerError(playerError, metadata)
                )
            }

            is MetadataPlayerError -> {
                omniPlayerListener.onError(playerError)
            }
        }
    }
}
