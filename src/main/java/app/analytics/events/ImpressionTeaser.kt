/*
 * Holds one teaser's ids and its zero-based position for an impression event.
 */
package app.analytics.events

data class ImpressionTeaser(
    val assetId: String,
    val mediaId: String?,
    val livestreamId: String?,
    val channelId: String?,
    val teaserPosition: Int,
)
