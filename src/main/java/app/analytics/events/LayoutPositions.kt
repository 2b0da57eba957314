package app.analytics.events

/**
 * Layout positions are handled internally starting from 0; transmitted analytics
 * values start at 1.
 */
internal object LayoutPositions {
    /**
     * Null stays null; for example, index 0 becomes 1 and index 9 becomes 10.
     */
    fun Int?.toDisplayPosition(): Int? = this?.let { it + 1 }
}
