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
}
