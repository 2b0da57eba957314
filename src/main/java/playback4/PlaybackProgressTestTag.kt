package playback4

/**
 * Test tags of the on-demand progress bar: the played and remaining time labels and the bar.
 */
enum class PlaybackProgressTestTag {
    ALREADY_PLAYED_TIME_LABEL,
    PROGRESS_BAR,
    REMAINING_TIME_LABEL,
}
