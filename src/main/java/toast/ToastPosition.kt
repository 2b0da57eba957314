package toast

/**
 * A enum class representing the possible positions of a toast message on the screen.
 * This can be used to specify where the toast should appear when displayed.
 */
enum class ToastPosition {
    /** Displays the toast at the top of the screen. */
    TOP,
    
    /** Displays the toast at the bottom of the screen. */
    BOTTOM,
}
