/*
 * Builds an ad tracking event whose name comes from the caller, so one class can serve several ad
 * events. toProperties always sets ad_asset_id and chromecast, and passes the nullable fields to
 * addPropertyIfExists.
 */
package analytics5

import de.renmezo.tracking.event.BaseTrackingEvent

data class VideoAdEvent(
    val adAssetId: String,
    val adTotalLength: Long?,
    val adType: String?,
    val chromecast: Boolean,
    val playbackSessionId: String?,
    val eventName: String
) : BaseTrackingEvent() {

    override fun getName(): String = eventName

    override fun toProperties(): Map<String, Any> {
        return properties.apply {
            putAll(
                mapOf(
                    "ad_asset_id" to adAssetId,
                    "chromecast" to chromecast
                )
            )
            addPropertyIfExists(adType, "ad_type")
            addPropertyIfExists(adTotalLength, "ad_total_length")
            addPropertyIfExists(playbackSessionId, "playback_session_id")
        }
    }
}
