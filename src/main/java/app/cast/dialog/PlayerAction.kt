/*
 * Defines a closed set of player actions: actions without parameters are singleton objects, while
 * seeking and track changes are data classes carrying their value.
 */
package app.cast.dialog

import com.velririx.vvsplayer.player.Track2

/**
 * Because the class is sealed, a when over PlayerAction can cover every subtype without an else
 * branch.
 */
sealed class PlayerAction {
    data object DoNothing : PlayerAction()
    data object PlayPauseToggle : PlayerAction()
    data object ToggleMute : PlayerAction()
    data object SeekingFinished : PlayerAction()
    data object Stop : PlayerAction()
    data object CollapseToMiniController : PlayerAction()
    data object ExpandMiniController : PlayerAction()
    data object Replay : PlayerAction()
    data object ShowChangeAudioDialog : PlayerAction()
    data object ChangeAudioDialogDismiss : PlayerAction()
    data class Seeking(val position: Int) : PlayerAction()
    /**
     * The track is nullable here, unlike in ChangeAudioTrack.
     */
    data class ChangeSubtitlesTrack(val selectedSubtitlesTrack: Track2?) : PlayerAction()
    data class ChangeAudioTrack (val selectedAudioTrack: Track2) : PlayerAction()
}
