/*
 * Immutable record pairing a weekend's teaser and details with a validity window.
 */
package app.ralredor

import java.time.Instant

data class LiveTvWeekend(
    val id: String,
    val teaser: LiveTvWeekendTeaser,
    val details: LiveTvWeekendDetails,
    val validFrom: Instant,
    val validUntil: Instant,
)
