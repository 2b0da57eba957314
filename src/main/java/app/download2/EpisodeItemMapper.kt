/*
 * Turns a DownloadEntry into a DownloadCardUiModel and passes the click callbacks through
 * unchanged. The entry's state is read twice: once for the UI download state, and once for
 * availability, which is false only for a failed state caused by a licence expiration. Entry
 * metadata picks the secondary title and the info text.
 */
package app.download2

import app.download.DownloadEntry
import app.download.DownloadError
import app.download.DownloadState
import de.ixviren.mobile.ui.widget.FilePath
import download.dialogs.DownloadCardUiModel
import download.dialogs.DownloadUiState
import text.UiText

class EpisodeItemMapper {
    fun toEpisodeItem(
        entry: DownloadEntry,
        onClick: () -> Unit,
        onActionClick: () -> Unit,
    ): DownloadCardUiModel {
        val downloadStatus = entry.state.toDownloadState()
        val isPermanentFailure = entry.state.isPermanentFailure()
        val imageUrl = FilePath(entry.image)
        // An episode gets its parent title plus, for season 2 episode 5, "S2 E5". A compilation
        // item gets only its parent title. An entry without metadata gets empty strings for both.
        val (secondaryTitle, metadata) = when (val info = entry.metadata) {
            is DownloadEntry.EntryMetadata.NoEntryMetadata -> "" to ""
            is DownloadEntry.EntryMetadata.EpisodeInfo ->
                info.parentTitle to "S%d E%d".format(info.seasonNumber, info.episodeNumber)
            is DownloadEntry.EntryMetadata.CompilationItemInfo ->
                info.parentTitle to ""
        }
        return DownloadCardUiModel(
            id = entry.entryId,
            title = UiText.fromString(entry.title),
            parentTitle = UiText.fromString(secondaryTitle),
            parentInfo = UiText.fromString(metadata),
            duration = formatMinutes(entry.durationSeconds),
            image = imageUrl,
            state = downloadStatus,
            isAvailable = !isPermanentFailure,
            watchProgress = entry.watchProgress,
            onClick = onClick,
            onActionClick = onActionClick,
        )
    }

    private fun formatMinutes(seconds: Int): UiText {
        // Integer division truncates, so 125 seconds shows as "2 Min." and anything under 60
        // seconds shows as "0 Min.".
        val minutes = seconds / 60
        return UiText.fromString("$minutes Min.")
    }

    private fun DownloadState.isPermanentFailure(): Boolean =
        this is DownloadState.FailedState2 && error is DownloadError.LicenseExpirationError

    /**
     * A queued entry appears as in progress at zero, so the UI has no separate queued state. A
     * failure's reason is the cause's message, or empty when the cause or its message is null.
     */
    private fun DownloadState.toDownloadState(): DownloadUiState {
        return when (this) {
            is DownloadState.CompletedState ->
                DownloadUiState.Completed
            is DownloadState.FailedState2 ->
                DownloadUiState.Failed(
                    reason = UiText.fromString(error.cause?.message ?: ""),
                )

            is DownloadState.InProgressState ->
                DownloadUiState.InProgress(
                    progress = progress,
                )

            is DownloadState.QueuedState ->
                DownloadUiState.InProgress(
                    progress = 0f,
                )
        }
    }
}
