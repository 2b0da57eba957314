/*
 * Holds the data for one playable cover tile as immutable constructor properties that implement
 * PlayableCover. Parcelize generates the Parcelable code, so an instance can be put into a Bundle
 * or Intent.
 */
package de.renmezo.pluggable.core.cover

import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.data.VideoProgress
import app.model2.Tracking
import app.model2.VodType
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, including parentContentType, the only one not
 * overridden from PlayableCover. The defaults let callers omit optional flags, so isTrailer stays
 * false unless it is set.
 */
@Parcelize
data class TrailerCover(
    override val id: String,
    override val texts: List<CoverText>?,
    override val vibrantColor: String?,
    override val darkVibrantColor: String? = null,
    override val images: List<CoverImage>?,
    override val brands: List<CoverBrand>?,
    override val genres: List<String>?,
    override val isPremium: Boolean,
    override val isHD: Boolean = false,
    override val isWithAds: Boolean = false,
    override val isPreview: Boolean = false,
    override val contentType: ContentType,
    override val playableId: String,
    override val duration: Long?,
    override val resumePosition: VideoProgress? = null,
    override val availabilityEndsAt: Date?,
    override val parentAssetId: String?,
    override val licenseTypes: List<VodType>?,
    override val tracking: Tracking?,
    override val isTrailer: Boolean = false,
    override val productPlacement: Boolean = false,
    override val isRegistrationRequired: Boolean? = null,
    override val ageRating: AgeRating? = null,
    val parentContentType: ContentType? = null
) : PlayableCover
