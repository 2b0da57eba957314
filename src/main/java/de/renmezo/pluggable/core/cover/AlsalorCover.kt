package de.renmezo.pluggable.core.cover

import app.model2.Tracking
import app.model2.VodType
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so a bare constructor call gives a cover of type ALSALOR. All such
 * covers share the fixed id "alsalor_cover_id" unless a caller passes another.
 */
@Parcelize
data class AlsalorCover(
    override val id: String = "alsalor_cover_id",
    override val texts: List<CoverText>? = null,
    override val vibrantColor: String? = null,
    override val darkVibrantColor: String? = null,
    override val images: List<CoverImage>? = null,
    override val brands: List<CoverBrand>? = null,
    override val genres: List<String>? = null,
    override val isPremium: Boolean = false,
    override val isWithAds: Boolean = false,
    override val isHD: Boolean = false,
    override val isPreview: Boolean = false,
    override val contentType: ContentType = ContentType.ALSALOR,
    override val licenseTypes: List<VodType>? = null,
    override val tracking: Tracking? = null,
    val ctaButtonText: String? = null
) : TrackableCover
