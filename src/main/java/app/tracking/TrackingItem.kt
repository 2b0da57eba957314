package app.tracking

/**
 * One visible asset of a tracked list: its id, title, 1-based position in the list and, for
 * playable covers, the id of the episode it plays.
 */
data class TrackingItem(
    val assetId: String,
    val title: String,
    val position: Int,
    val episodeId: String? = null,
)
