/*
 * Models two dismiss choices: Sticky, a single object, and AutoDismissible, which carries a
 * Duration. The presets supply 2-second and 3.5-second delays plus a default.
 */
package de.ixviren.mobile.ui.widget

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

sealed interface DismissPolicy {
    data object Sticky : DismissPolicy
    class AutoDismissible(val after: Duration) : DismissPolicy {
        /**
         * Equality rests on after alone, so two instances built with 2 seconds are equal and hash
         * alike. A policy can therefore be matched against shortDelay by value, not only by
         * identity.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AutoDismissible) return false

            if (after != other.after) return false

            return true
        }

        override fun hashCode(): Int {
            return after.hashCode()
        }

        override fun toString(): String {
            return "AutoDismissible(after=$after)"
        }
    }

    companion object Presets {
        val shortDelay = AutoDismissible(after = 2.toDuration(DurationUnit.SECONDS))
        val longDelay = AutoDismissible(after = 3.5.toDuration(DurationUnit.SECONDS))

        /** A toast shown without a chosen policy closes after the short delay. */
        val Default: DismissPolicy = shortDelay
    }
}
