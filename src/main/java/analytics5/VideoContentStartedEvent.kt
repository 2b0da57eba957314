/*
 * Builds the "Video Content Started" event. Every field has a "-1", -1 or false default, and
 * toProperties repeats the fallback with ?:, so all twelve keys are written even when null is
 * passed explicitly.
 */
package analytics5

import de.renmezo.tracking.event.BaseTrackingEvent

data class VideoContentStartedEvent(
    val channel: String? = "-1",
    val episode: Int? = -1,
    val episodeId: String? = "-1",
    val genre: String? = "-1",
    val assetId: String? = "-1",
    val totalLength: Long? = -1,
    val licenseType: String? = "-1",
    val season: Int? = -1,
    val title: String? = "-1",
    val type: String? = "-1",
    val chromeCast: Boolean? = false,
    val playbackSessionId: String? = "-1"
) : BaseTrackingEvent() {

    private val eventName = "Video Content Started"

    override fun getName(): String = eventName

    override fun toProperties(): Map<String, Any> {
        return properties.apply {
            // Numeric fields fall back to -1, with -1L for asset_length to keep it a Long. A null
            // chromeCast falls back to the string "-1", so that key can hold a Boolean or a
            // String.
            putAll(
                mapOf(
                    "asset_channel_name" to (channel ?: "-1"),
                    "asset_episode" to (episode ?: -1),
                    "asset_episode_id" to (episodeId ?: "-1"),
                    "asset_genre" to (genre ?: "-1"),
                    "asset_id" to (assetId ?: "-1"),
                    "asset_length" to (totalLength ?: -1L),
                    "asset_license_type" to (licenseType ?: "-1"),
                    "asset_season" to (season ?: -1),
                    "asset_title" to (title ?: "-1"),
                    "asset_type" to (type ?: "-1"),
                    "chromecast" to (chromeCast ?: "-1"),
                    "playback_session_id" to (playbackSessionId ?: "-1")
                )
            )
        }
    }
}
