package ads.player

import app.model.PlaybackMetadata
import app.model.PlayerListener

/**
 * Factory to create PlayerErrorReporter
 */
internal interface PlayerControllerFactory {
    /**
     * Metadata comes as a provider, so it is read on demand.
     */
    fun createController(
        omniPlayerListenerHolder: PlayerListener,
        providePlaybackMetadata: () -> PlaybackMetadata
    ) : PlayerErrorReporter
}
