/*
 * Represents one scheduled airing of a program on a brand as parcelable data. It also works out
 * how far playback has progressed and which logo URL to show.
 */
package de.renmezo.pluggable.core.apollo

import android.os.Parcelable
import app.core2.toUuid
import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.cover.TvCoverImageProfile
import app.model2.ParcelableItem
import java.util.UUID
import kotlin.math.roundToInt
import kotlinx.parcelize.Parcelize

/**
 * When no eventId is passed, the default one is built from the program's getOdcAssetId value
 * joined with startTime.
 */
@Parcelize
data class EpgEvent(
        val startTime: Long,
        val endTime: Long,
        val epgProgram: ParcelableItem,
        val brand: Brand,
        val eventId: UUID = (epgProgram.getOdcAssetId() + " - " + startTime).toUuid(),
        val upcoming: EpgEvent? = null,
        var primeTimeEvent: EpgEvent? = null,
        var isSports: Boolean = false,
        var isEventStream: Boolean = false,
        var isFavourite: Boolean = false,
        val liveStreamLogo: Image?,
        val isPublicValueStream: Boolean = false
) : Parcelable {
    fun progressPercent(): Int {
        val now = app.core2.now()
        val duration = endTime - startTime
        val timeLeft = endTime - now.time
        // For start 0, end 100 and now 25: timeLeft 75, 100 − 75 = 25. The result is not clamped,
        // so it is negative before the start and above 100 after the end.
        return (100f - timeLeft.toFloat() / duration * 100f).roundToInt()
    }

    /**
     * The live stream logo wins. If there is none, or it builds no URL, the brand's BRAND_LOGO
     * image is used. The result is null when the brand has no images.
     */
    fun getBrandLogoUrl(imageProfile: TvCoverImageProfile): String? =
            (liveStreamLogo?.let { it.buildUrl(imageProfile) }
                    ?: brand.images?.let { it.findRawImageUrl(Image.ImageType.BRAND_LOGO, imageProfile) })
}
