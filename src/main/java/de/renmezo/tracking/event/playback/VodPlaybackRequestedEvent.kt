package de.renmezo.tracking.event.playback

import android.os.Parcelable
import de.renmezo.tracking.event.BaseTrackingEvent
import kotlinx.parcelize.Parcelize

/**
 * The tracking details of a requested VOD playback, handed to the player inside its MediaPlayerKey;
 * the player reads [assetType] and [assetId] back. The lanes also track it as it is asked for (its set values).
 */
@Parcelize
data class VodPlaybackRequestedEvent(
    val assetType: String? = null,
    val assetId: String? = null,
    val brand: String? = null,
    val assetTitle: String? = null,
    val railName: String? = null,
    val railPosition: Int? = null,
    val railLayout: String? = null,
    val playableId: String? = null,
    val durationSeconds: Long? = null,
    val railSize: Int? = null,
    val tilePosition: Int? = null,
    val genres: String? = null,
    val licenseTypes: String? = null,
    val screenName: String? = null,
) : BaseTrackingEvent(), Parcelable {
    override fun getName(): String = "Video Playback Requested"

    override fun toProperties(): Map<String, Any> {
        putAllIfNotNull(
            "asset_type" to assetType, "asset_id" to assetId, "brand" to brand, "asset_title" to assetTitle,
            "rail_name" to railName, "rail_position" to railPosition, "rail_layout" to railLayout,
            "playable_id" to playableId, "duration_seconds" to durationSeconds, "rail_size" to railSize,
            "tile_position" to tilePosition, "genres" to genres, "license_types" to licenseTypes, "screen_name" to screenName,
        )
        return properties
    }

    /** The form a deep link's playback uses: media type, media id, brand (vertical) and series title. */
    constructor(
        mediaType: String?,
        mediaKey: String?,
        vertical: String?,
        mediaSeries: String?,
        assetId: String?,
        duration: Long,
        position: Int,
        genres: String?,
        licenseTypes: String?,
    ) : this(
        assetType = mediaType,
        assetId = assetId,
        brand = vertical,
        assetTitle = mediaSeries,
        playableId = mediaKey,
        durationSeconds = duration,
        tilePosition = position,
        genres = genres,
        licenseTypes = licenseTypes,
    )
}
