package content

import app.controls.ControlsState

/**
 * Whether the live label sizes itself: it does while it shows the time behind the live edge
 * (LiveIndicatorView), whose width changes with the time; "Live" gets the fixed width.
 */
fun isIndicatorUnconstrained(state: ControlsState): Boolean = !state.isLiveEdge && state.timeshift != null
