package playback4

/**
 * Named constants for the live player's control buttons.
 */
internal enum class LivePlaybackControl {
    INSTANT_RESTART_BUTTON,
    LIVE_EDGE_BUTTON
}
