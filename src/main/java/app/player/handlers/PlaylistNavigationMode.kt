package app.player.handlers

/**
 * Defines how playlist navigation should be handled.
 */
enum class PlaylistNavigationMode {
    NEXT_INDEX,

    RESTART_ODC,

    /**
     * Lets a caller express a mode that is neither of the above.
     */
    UNKNOWN,
}
