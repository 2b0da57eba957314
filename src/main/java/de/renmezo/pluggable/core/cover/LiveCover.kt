/*
 * Holds the data for a cover of live content: all properties required by PlayableCover, plus
 * live-specific ones (isPlus, startTime, endTime). The @Parcelize annotation generates the
 * Parcelable code from the primary constructor's properties, so the object can be passed through a
 * Parcel.
 */
package de.renmezo.pluggable.core.cover

import android.os.Parcelable
import androidx.annotation.Keep
import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.data.VideoProgress
import app.model2.Tracking
import app.model2.VodType
import java.util.Date
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LiveCover(
    override val id: String,
    override val texts: List<CoverText>?,
    override val vibrantColor: String?,
    override val darkVibrantColor: String? = null,
    override val images: List<CoverImage>?,
    override val brands: List<CoverBrand>?,
    override val genres: List<String>?,
    override val contentType: ContentType,
    override val licenseTypes: List<VodType>?,
    override val playableId: String,
    override val availabilityEndsAt: Date?,
    override val duration: Long?,
    override val parentAssetId: String?,
    override val resumePosition: VideoProgress?,
    override val tracking: Tracking?,
    override val isPremium: Boolean,
    override val isHD: Boolean = false,
    override val isWithAds: Boolean = false,
    override val isPreview: Boolean = false,
    override val isTrailer: Boolean = false,
    override val productPlacement: Boolean = false,
    override val isRegistrationRequired: Boolean? = null,
    override val ageRating: AgeRating? = null,

    //LiveCover Specific
    val isPlus: Boolean? = null,
    val startTime: Date?,
    val endTime: Date?
) : PlayableCover, Parcelable
