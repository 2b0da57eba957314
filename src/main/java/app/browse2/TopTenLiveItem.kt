/*
 * Value for one live stream entry: channel and stream ids, title, start and end times, genres,
 * Tier markings, logo and background URLs, two colors and its StreamType.
 */
package app.browse2

import app.catalog2.VibrantColor

data class TopTenLiveItem(
    val channelId: String,
    val livestreamId: String,
    val title: String,
    val startTime: Long,
    val endTime: Long,
    val genres: List<String>,
    val markings: List<Tier>,
    val logoUrl: String,
    val backgroundImageUrl: String,
    val vibrantColor: VibrantColor,
    val darkVibrantColor: VibrantColor,
    val contentType: StreamType,
)
