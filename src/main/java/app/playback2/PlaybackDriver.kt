/*
 * Drives a player through its session client. Starting playback first registers the listener, then
 * sets the content, then dispatches the play-when-ready flag. Actions pass straight to the
 * client's dispatcher.
 */
package app.playback2

import app.session.SessionClient
import cast.request.PlaybackContent
import playback2.FullFeaturedPlayerViewModel as PlayerAction
import playback2.PlaybackOwner
import playback2.PlayerStateStore
import playback2.PlayerView2

internal class PlaybackDriver(
    playbackOwner: PlaybackOwner
) : SessionClient<PlaybackContent, PlayerAction>(playbackOwner), PlayerView2 {

    fun startPlayback(
        content: PlaybackContent,
        listener: PlayerStateStore,
        playWhenReady: Boolean
    ) {
        addListener(listener)
        updateContent(content)
        dispatch(PlayerAction.UpdatePlayWhenReadyAction(playWhenReady))
    }

    override fun showContent(content: PlaybackContent, listener: PlayerStateStore) {
        // Showing content always starts playback with play-when-ready set to true.
        startPlayback(content, listener, true)
    }

    override fun setListener(listener: PlayerStateStore) {
        removeListener(listener)
    }

    override fun dispatch(action: PlayerAction) {
        dispatchAction(action)
    }
}
