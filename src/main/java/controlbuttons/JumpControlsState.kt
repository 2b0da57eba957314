package controlbuttons

/**
 * The double-tap jump controls: whether they show, and whether the backward and forward jump
 * indicators are up.
 */
data class JumpControlsState(
    val isVisible: Boolean = false,
    val isBackwardVisible: Boolean = false,
    val isForwardVisible: Boolean = false
)
