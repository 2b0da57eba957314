/*
 * Builds the ExoVideoPlayer used for ad playback by wiring the caller's coroutine scope, main
 * dispatcher, ExoPlayer and listeners together with a fresh retry limiter.
 */
package ads.player

import androidx.media3.exoplayer.ExoPlayer
import app.model.TrackInfoListener
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import player.error.NonInterruptingErrorNotifier

internal class DefaultPlayerSessionFactory : AdPlayerFactory {
    override fun createAdPlayer(
        defaultScope: CoroutineScope,
        mainImmediateDispatcher: CoroutineDispatcher,
        exoPlayer: ExoPlayer,
        tracksManager: TrackSelectionApi,
        mediaSourceBuilder: VideoMediaSourceFactory,
        playerStateListener: PlaybackCallbacks,
        playerMediaTrackListener: TrackInfoListener,
        errorReporter: PlayerErrorReporter,
        nonInterruptingErrorReporter: NonInterruptingErrorNotifier?
    ): AdPlayer {
        // ErrorRetryLimiter uses the first strategy whose shouldHandle returns true, so this order
        // decides which strategy's cap applies. Retries are counted per strategy class name.
        val errorManager = ErrorRetryLimiter(
            listOf(
                BehindLiveWindowPolicy(),
                MediaTailorErrorStrategy(),
                LiveMediaTailorErrorPolicy()
            )
        )
        // Each call builds its own limiter, so retry counts are never shared between players made
        // by this factory.
        return ExoVideoPlayer(
            scope = defaultScope,
            dispatcher = mainImmediateDispatcher,
            player = exoPlayer,
            mediaSourceBuilder = mediaSourceBuilder,
            playerStateListener = playerStateListener,
            mediaTrackListener = playerMediaTrackListener,
            errorReporter = errorReporter,
            tracksManager = tracksManager,
            nonInterruptingErrorReporter = nonInterruptingErrorReporter,
            errorRecoveryManager = errorManager
        )
    }
}
