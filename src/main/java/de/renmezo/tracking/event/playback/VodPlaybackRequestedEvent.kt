package de.renmezo.tracking.event.playback

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The tracking details of a requested VOD playback, handed to the player inside its MediaPlayerKey;
 * the player reads [assetType] and [assetId] back.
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
) : Parcelable {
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
