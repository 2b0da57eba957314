package ads.player

import androidx.media3.exoplayer.ExoPlayer
import app.model.TrackInfoListener
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import player.error.NonInterruptingErrorNotifier

interface AdPlayerFactory {

    /**
     * Unlike in AdSessionManager, the non-interrupting error reporter is required here.
     */
    fun createAdPlayer(
        defaultScope: CoroutineScope,
        mainImmediateDispatcher: CoroutineDispatcher,
        exoPlayer: ExoPlayer,
        tracksManager: TrackSelectionApi,
        mediaSourceBuilder: VideoMediaSourceFactory,
        playerStateListener: PlaybackCallbacks,
        playerMediaTrackListener: TrackInfoListener,
        errorReporter: PlayerErrorReporter,
        nonInterruptingErrorReporter: NonInterruptingErrorNotifier
    ): AdPlayer
}
