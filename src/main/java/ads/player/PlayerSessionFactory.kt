package ads.player

import app.model.PlaybackMetadata
import app.model.PlayerListener

/** Creates the error reporter that a playback reports its errors through. */
internal class PlayerSessionFactory : PlayerControllerFactory {
    override fun createController(
        omniPlayerListenerHolder: PlayerListener,
        providePlaybackMetadata: () -> PlaybackMetadata,
    ): PlayerErrorReporter = PlayerErrorReporter(omniPlayerListenerHolder, providePlaybackMetadata)
}
