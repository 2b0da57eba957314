/*
 * Models availability as undetermined, or as an expiry instant with an optional label.
 */
package app.catalog2

import java.time.Instant

sealed interface Availability {
    data object Undetermined : Availability
    data class ExpiresAt(val timestamp: Instant, val label: String?) : Availability
}
