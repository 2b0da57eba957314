package de.renmezo.pluggable.core.cover

import app.model2.Tracking
import app.model2.VodType
import kotlinx.parcelize.Parcelize

/**
 * Model for content type sports competition
 */
@Parcelize
data class SportsCompetitionCover(
    override val id: String,
    override val texts: List<CoverText>?,
    override val vibrantColor: String?,
    override val darkVibrantColor: String? = null,
    override val images: List<CoverImage>?,
    override val brands: List<CoverBrand>?,
    override val genres: List<String>? = null,
    override val isPremium: Boolean = false,
    override val isHD: Boolean = false,
    override val isWithAds: Boolean = false,
    override val isPreview: Boolean = false,
    override val contentType: ContentType,
    override val licenseTypes: List<VodType>? = null,
    override val tracking: Tracking? = null,
    val keywords: List<String>? = null,
) : TrackableCover
