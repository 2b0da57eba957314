/*
 * Defines the closed set of actions the player UI can emit, from lifecycle and playback control to
 * track selection and view wiring. Because the class is sealed, a when over PlayerAction can be
 * exhaustive without an else branch. Actions without parameters are singleton objects compared by
 * identity, while those carrying data are data classes compared by their values.
 */
package de.renmezo.pluggable.player.ui.player

import com.velririx.vvsplayer.player.Track2
import com.velririx.vvsplayer.player_api.SubtitleListener
import com.velririx.vvsplayer.widget.video.SurfaceContainerViewInterface
import orientation.OrientationController

sealed class PlayerAction {

    object Load : PlayerAction()
    object Reload : PlayerAction()
    object Retry : PlayerAction()
    object Close : PlayerAction()
    object Back : PlayerAction()
    object Dismiss : PlayerAction()
    object Replay : PlayerAction()
    data class GoToAdvertiser(val clickThroughUrl: String) : PlayerAction()

    object Stop : PlayerAction()
    object Play : PlayerAction()
    object Start : PlayerAction()
    object Finish : PlayerAction()
    object Pause : PlayerAction()

    /**
     * ResumeState is a nested sealed hierarchy, so a single is ResumeState check matches all three
     * resume variants while a when can still tell them apart.
     */
    sealed class ResumeState : PlayerAction() {
        object ResumeInitial : ResumeState()
        object ResumeIdle : ResumeState()
        /**
         * Carries three independent flags, so two Resumed values are equal only when all three
         * match.
         */
        data class Resumed(
            val isScreenRecreated: Boolean,
            val isPlayerPaused: Boolean,
            val isLandscapeOrientation: Boolean
        ) : ResumeState()
    }

    object Mute : PlayerAction()
    object Unmute : PlayerAction()
    object Skip : PlayerAction()
    data class PlayNextAsset(val buttonText: String?) : PlayerAction()
    data class PlayNextOdc(val trackingName: String?) : PlayerAction()
    data class PlayNextRecommendation(val buttonText: String?) : PlayerAction()
    object Next : PlayerAction()
    object Minimize : PlayerAction()
    object Expand : PlayerAction()
    object Rewind : PlayerAction()
    data class RetryWithPin(val pin: String) : PlayerAction()
    object FastForward : PlayerAction()
    data class Seeking(val position: Int) : PlayerAction()
    object Ready : PlayerAction()
    object StopSeeking : PlayerAction()
    object ToggleMute : PlayerAction()
    object ErrorClosed : PlayerAction()
    object PinCancelled : PlayerAction()

    /**
     * The track is nullable, so a selection action may be sent without a track.
     */
    data class SelectAudioTrack(val track: Track2?) : PlayerAction()

    data class SelectSubtitleTrack(val track: Track2?) : PlayerAction()

    object Buffering : PlayerAction()
    object Error : PlayerAction()
    object Share : PlayerAction()
    object OpenHighlights : PlayerAction()
    object Like : PlayerAction()
    object Dislike : PlayerAction()
    object Refresh : PlayerAction()

    /**
     * SetPlayerView, ToggleFullscreen and SetSubtitlesListener carry view and controller objects.
     * As data classes, their equality depends on those objects' own equals.
     */
    data class SetPlayerView(val view: SurfaceContainerViewInterface) : PlayerAction()

    data class ToggleFullscreen(val orientation: OrientationController) : PlayerAction()

    data class SetSubtitlesListener(val subtitleListener: SubtitleListener?) : PlayerAction()
}
