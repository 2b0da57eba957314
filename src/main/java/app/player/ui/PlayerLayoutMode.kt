package app.player.ui

/**
 * Layout modes of the player.
 */
enum class PlayerLayoutMode {

    /**
     * Declaration order fixes the ordinals, so reordering changes ordinal-based comparisons.
     */
    SHORT,

    LONG,

    PIP,
}
