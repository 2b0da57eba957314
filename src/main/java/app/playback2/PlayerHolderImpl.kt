/*
 * Keeps one video player alive across uses and releases it only after a grace period. Reading
 * player cancels any pending release and returns the cached player. On first use, or after a
 * release, it creates the player from the provider. Calling clear schedules a delayed Destroy in
 * the configured coroutine scope, and afterwards drops the reference.
 */
package app.playback2

import app.download.PlayerAction
import app.download.VideoPlayerController
import app.session.PlaybackServiceConfiguration
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PlayerHolderImpl(
    private val playerProvider: Provider<VideoPlayerController>,
    private val playbackServiceConfiguration: PlaybackServiceConfiguration
) : PlayerHolder {

    private var currentPlayer: VideoPlayerController? = null
    private var job: Job? = null

    override val player: VideoPlayerController
        get() {
            // If clear was called less than playerReleaseDelay ago, this keeps the same player
            // instead of letting it be destroyed.
            job?.cancel()
            return currentPlayer ?: playerProvider.get().also {
                currentPlayer = it
            }
        }

    override fun clear() {
        // Restarts the grace period, so repeated clears never queue more than one release.
        job?.cancel()
        job = playbackServiceConfiguration.coroutineScope.launch {
            delay(playbackServiceConfiguration.playerReleaseDelay)
            if (!isActive) return@launch
            currentPlayer?.also { it.dispatch(PlayerAction.Destroy) }
            currentPlayer = null
        }
    }
}
