package app.download

/**
 * One-off events of the download screens and buttons for their host to handle.
 */
sealed interface DownloadEvent2 {
    /** The user confirmed the age restriction step. */
    data object Action : DownloadEvent2

    /** A running download was cancelled. */
    data object Cancelled : DownloadEvent2

    /** Opens the given url, e.g. the download management page. */
    data class OpenUrl(val url: String) : DownloadEvent2

    /** Opens the system Wi-Fi settings. */
    data object OpenWifiSettings : DownloadEvent2
}
