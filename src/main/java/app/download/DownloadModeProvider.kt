package app.download

/**
 * Tells which download mode applies to the current user.
 */
interface DownloadModeProvider {
    fun get(): DownloadMode
}
