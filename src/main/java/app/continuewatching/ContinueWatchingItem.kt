/*
 * One resume entry: content details, a position named in seconds, and an optional last-engagement
 * instant.
 */
package app.continuewatching

import app.catalog2.Content
import java.time.Instant

data class ContinueWatchingItem(
    val asset: Content.ContentDetails,
    val positionSeconds: Int,
    val lastEngagement: Instant?
)
