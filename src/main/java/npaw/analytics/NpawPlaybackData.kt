/*
 * Per-content analytics metadata, where title and CDN may be null.
 */
package npaw.analytics

data class NpawPlaybackData(
    val videoTitle: String?,
    val contentId: String,
    val contentCdn: String?,
    val isLive: Boolean,
)
