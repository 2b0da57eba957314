package app.download

/**
 * How the user may use downloads: offline (trial users), standard (VIP), streaming only (no
 * downloads), or disabled.
 */
enum class DownloadMode {
    OfflineDownloadMode,
    StandardDownloadMode,
    StreamingDownloadMode,
    DisabledDownloadMode,
}
