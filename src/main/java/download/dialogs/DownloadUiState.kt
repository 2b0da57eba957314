/*
 * Three download outcomes: completed, failed with a displayable reason, or in progress.
 */
package download.dialogs

import text.UiText

sealed interface DownloadUiState {
    data object Completed : DownloadUiState
    data class Failed(val reason: UiText) : DownloadUiState
    data class InProgress(val progress: Float) : DownloadUiState
}
