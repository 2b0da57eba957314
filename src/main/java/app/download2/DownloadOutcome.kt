/*
 * Names the possible end results of a download attempt.
 */
package app.download2

internal enum class DownloadOutcome {
    Cancellation,
    Failed,
    Completed,
    MobileData,
}
