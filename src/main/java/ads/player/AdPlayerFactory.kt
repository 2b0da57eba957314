/*
 * Declares how an AdPlayer is built around a shared ExoPlayer, together with the track selection,
 * media source, playback callback, track info and error reporting collaborators it is wired to.
 * The non-interrupting error notifier is optional and may be null.
 */
package ads.player

import androidx.media3.exoplayer.ExoPlayer
import app.model.TrackInfoListener
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import player.error.NonInterruptingErrorNotifier

internal interface AdPlayerFactory {

    fun createAdPlayer(
        defaultScope: CoroutineScope,
        mainImmediateDispatcher: CoroutineDispatcher,
        exoPlayer: ExoPlayer,
        tracksManager: TrackSelectionApi,
        mediaSourceBuilder: VideoMediaSourceFactory,
        playerStateListener: PlaybackCallbacks,
        playerMediaTrackListener: TrackInfoListener,
        errorReporter: PlayerErrorReporter,
        nonInterruptingErrorReporter: NonInterruptingErrorNotifier?
    ): AdPlayer
}
