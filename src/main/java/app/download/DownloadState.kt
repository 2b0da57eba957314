package app.download

/** The state of one download entry, as the download manager keeps and stores it. */
sealed interface DownloadState {

    data object QueuedState : DownloadState

    /** @property progress The share downloaded, from 0 to 1. */
    data class InProgressState(val progress: Float) : DownloadState

    data object CompletedState : DownloadState

    data class FailedState2(val error: DownloadError) : DownloadState
}
