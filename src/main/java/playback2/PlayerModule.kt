package playback2

import app.session.PlaybackServiceConfiguration
import asset.model.PlaybackControllerFactory
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope

/**
 * Every call builds a new configuration with the auto-pause timeout fixed at 300 ms, using the
 * scope as player dispatcher.
 */
class PlayerModule {

    /**
     * This is a builder function for the default configuration of the playback service.
     */
    fun createPlayer(
        coroutineScope: CoroutineScope,
        playerFactory: PlaybackControllerFactory
    ): PlaybackServiceConfiguration =
        PlaybackServiceConfiguration(
            playerFactory = playerFactory,
            playerReleaseDelay = 300.milliseconds,
            coroutineScope = coroutineScope
        )
}
