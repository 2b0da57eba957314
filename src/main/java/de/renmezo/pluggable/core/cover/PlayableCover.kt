package de.renmezo.pluggable.core.cover

import androidx.annotation.Keep
import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.data.VideoProgress
import java.util.Date

/**
 * Kept from code shrinking. playableId, availabilityEndsAt, duration, resumePosition and
 * ageRating may be null.
 */
@Keep
interface PlayableCover : TrackableCover {
    val isTrailer: Boolean
    val playableId: String?
    val parentAssetId: String?
    val availabilityEndsAt: Date?
    val duration: Long?
    val resumePosition: VideoProgress?
    val ageRating: AgeRating?
    val productPlacement: Boolean
    val isRegistrationRequired: Boolean?
}
