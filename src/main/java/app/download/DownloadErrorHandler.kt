package app.download

/**
 * Handles download errors and displays the matching error screens to the user.
 */
interface DownloadErrorHandler {

    /**
     * Observe the current playback state with download-related events.
     */
    val playbackState: kotlinx.coroutines.flow.StateFlow<app.eventsink.EventSource<app.download.DownloadEvent2?>>

    /**
     * Creates a new error screen instance for the given configuration.
     *
     * @param config Layout configuration containing:
     *   - coroutinesLauncher: launcher for the screen's coroutines
     *   - onDismiss: Callback when the error screen is dismissed
     * @return Error screen ready to be displayed
     */
    fun createScreen(config: app.download.DownloadsLayoutConfig): app.download.ErrorScreen

    /**
     * Shows an error screen based on the error.
     *
     * @param error The error to display
     * @param assetId The ID of the asset the error belongs to
     * @param minAge Minimum age requirement for age-restricted content (optional)
     * @param onDismiss Callback when the error dialog is dismissed
     * @param onPinCompleted Callback when PIN entry is completed, receives the PIN
     * @param onDisplayLayout Callback to display the age verification screen
     */
    suspend fun showError(
        error: de.ixviren.foundation.result.JoynError,
        assetId: String,
        minAge: Int?,
        onDismiss: () -> Unit,
        onPinCompleted: (String) -> Unit,
        onDisplayLayout: (app.pelnefen.ui.AgeVerificationScreen) -> Unit
    )
}
