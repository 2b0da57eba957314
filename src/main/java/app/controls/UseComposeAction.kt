package app.controls

/**
 * Tells the [ControlsEventDispatcher] whether the controls are drawn with Compose.
 */
data class UseComposeAction(val useCompose: Boolean)
