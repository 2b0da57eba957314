package app.download2

import download.dialogs.DownloadProgressState

/**
 * Event that is sent to update the button state accordingly
 */
sealed interface ButtonStateEvent {
  /**
   * The state may be null.
   */
  data class UpdateButtonState(val state: DownloadProgressState?) : ButtonStateEvent {}
}
