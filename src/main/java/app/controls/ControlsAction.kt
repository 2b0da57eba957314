package app.controls

/**
 * Actions sent to the [ControlsStore]: controls visibility, user input and player commands.
 */
sealed interface ControlsAction {
    object ShowControls : ControlsAction
    object HideControls : ControlsAction
    object UserInteraction : ControlsAction
    object BackToLive : ControlsAction
    object PlayPauseToggled : ControlsAction
    object Play : ControlsAction
    object Pause : ControlsAction
    object Resume : ControlsAction
    data class SeekTo(val position: Double) : ControlsAction
    data class AutoPlayToggled(val isAuto: Boolean) : ControlsAction
    /** The fullscreen button was pressed (to enter or leave fullscreen). */
    object PlaybackIcon : ControlsAction
    /** Show hidden controls, hide shown ones (a double tap on the jump areas). */
    object Toggle : ControlsAction
    /** The playlist entry at [index] was picked in the playlist sheet. */
    data class SelectPlaylistItem(val index: Int) : ControlsAction
}
