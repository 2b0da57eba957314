/*
 * A closed set of download progress states in which only the in-progress case carries data, its
 * Float progress.
 */
package download.dialogs

sealed interface DownloadProgressState {
    object IdleState : DownloadProgressState

    data class InProgressState(val progress: Float) : DownloadProgressState

    object CompletedState : DownloadProgressState

    object QueuedState : DownloadProgressState
    object FailedState : DownloadProgressState
}
