/*
 * Names the progress bar and its played-time and remaining-time labels.
 */
package playback4

internal enum class ProgressElement {
    PROGRESS_BAR,
    REMAINING_TIME_LABEL,
    ALREADY_PLAYED_TIME_LABEL
}
