/*
 * Wraps the single warning the screen should show; the view model starts it at NoWarning.
 */
package app.warning

data class FullScreenWarningUiState(val fullScreenWarning: FullScreenWarning)
