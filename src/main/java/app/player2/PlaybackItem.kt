/*
 * Bundles a video with its optional advertising id, next asset, post-roll recommendations,
 * watch-next items and highlights.
 */
package app.player2

import app.advertising3.AdvertisingId
import de.renmezo.pluggable.core.apollo.EpgEvent
import app.model2.ClipInfo
import app.teaser2.Video

data class PlaybackItem(
    val video: Video,
    val advertisingId: AdvertisingId?,
    val nextAsset: ClipInfo?,
    val postRollRecommendations: List<ClipInfo>?,
    val odcWatchNextItems: List<EpgEvent>?,
    val highlights: ClipInfo?,
)
