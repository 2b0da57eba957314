/*
 * Holds the inputs for starting one playback: a required VasId, optional event, brand, lifecycle
 * and tracker data, and defaults of autoplay, position 0, unmuted, non-preview.
 */
package app.player2

import org.json.JSONObject
import app.teaser2.BrandData
import app.teaser2.VasId
import java.util.UUID

data class PlaybackConfig(
    val vasId: VasId,
    val eventId: UUID? = null,
    val brandData: BrandData? = null,
    val shouldAutoPlay: Boolean = true,
    val videoLifecycleId: String? = null,
    val isVideoLifecycleHandoverFromCastDevice: Boolean = false,
    val position: Long = 0,
    val muted: Boolean = false,
    val preview: Boolean = false,
    val trackerState: JSONObject? = null,
)
