package playback4

/**
 * Describes the full list of possible types of controls in the playback control bar.
 */
enum class ControlButtonType {
    /**
     * Adding a constant breaks exhaustive when expressions until they handle it.
     */
    INSTANT_RESTART_BUTTON,
    LIVE_EDGE_BUTTON,
}
