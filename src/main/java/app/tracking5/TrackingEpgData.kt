/*
 * Carries one entry's channel, asset, episode and time values; only channelName is non-null.
 */
package app.tracking5

data class TrackingEpgData(
    val channelName: String,
    val channelId: String?,
    val assetTitle: String?,
    val season: Int?,
    val episode: Int?,
    val genre: String?,
    val startTime: Long?,
    val endTime: Long?,
)
