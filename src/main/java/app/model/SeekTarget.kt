/*
 * Describes where to seek: the default position, a Long position, or a timestamp Instant.
 */
package app.model

import java.time.Instant

/**
 * Allow seeking via position or instant directly
 */
sealed interface SeekTarget {
    data object SeekToDefault : SeekTarget {
        override fun toString() = "Default"
    }

    data class SeekToPosition(val position: Long) : SeekTarget {
        /**
         * toString labels differ from the class names, e.g. SeekToPosition(5000) prints
         * MilliSecond(position=5000).
         */
        override fun toString() = "MilliSecond(position=$position)"
    }

    data class SeekToLive(val instant: Instant) : SeekTarget {
        override fun toString() = "Timestamp(instant=$instant)"
    }
}
