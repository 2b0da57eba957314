package timing

/**
 * Adjusts a delay by a [Rule] before it is used for a timer (LiveEpgLane's refresh of the live lane).
 */
object DelayAdjuster {
    sealed interface Rule {
        /** The delay is at least [minimumMs], so a refresh never fires sooner than that. */
        data class Bounded(val minimumMs: Long) : Rule
    }

    fun adjust(delayMs: Long, rule: Rule): Long = when (rule) {
        is Rule.Bounded -> maxOf(delayMs, rule.minimumMs)
    }
}
