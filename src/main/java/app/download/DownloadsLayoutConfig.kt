package app.download

/**
 * Immutable layout configuration for download error screens.
 *
 * Passed to DownloadErrorHandler.createScreen().
 *
 * Configuration contains:
 * - coroutinesLauncher: CoroutineLauncher used by the error screen
 * - onDismiss: Callback when the error screen is dismissed
 */
data class DownloadsLayoutConfig(
    /**
     * CoroutineLauncher passed to error screens.
     *
     * @see app.coroutines.CoroutineLauncher
     */
    val coroutinesLauncher: app.coroutines.CoroutineLauncher,

    /**
     * Callback invoked when the error screen is dismissed.
     */
    val onDismiss: () -> Unit
)
