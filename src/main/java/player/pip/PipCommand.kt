package player.pip

import app.download.PlaybackState
import playback2.PipParams
import playback3.BraroRaOwner
import playback3.PlaybackDurationProvider

/**
 * The input of the downloaded-content (offline) player's controls: its playback state, the screen's
 * fullscreen and picture-in-picture state, the progress it shows, and the sink of the controls' actions.
 */
interface PipCommand : BraroRaOwner {
    val playbackState: PlaybackState
    val isFullscreen: Boolean
    val isOverlayVisible: Boolean
    val pipParams: PipParams?
    val progressSource: PlaybackDurationProvider
}
