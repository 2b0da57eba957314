package de.renmezo.pluggable.core.cover

import androidx.annotation.Keep
import de.renmezo.pluggable.core.apollo.AgeRating
import kotlinx.parcelize.Parcelize
import app.model2.Tracking
import app.model2.VodType
import app.teaser2.PlaybackMetadata

/** Model containing the data of a compilation. */
@Keep
@Parcelize
data class CompilationCover(
    override val id: String,
    override val texts: List<CoverText>? = null,
    override val vibrantColor: String? = null,
    override val darkVibrantColor: String? = null,
    override val images: List<CoverImage>? = null,
    override val brands: List<CoverBrand>? = null,
    override val genres: List<String>? = null,
    override val contentType: ContentType = ContentType.COMPILATION,
    override val licenseTypes: List<VodType>? = null,
    override val keywords: List<String>? = null,
    override val countries: List<String>? = null,
    override val years: String? = null,
    override val copyrights: List<String>? = null,
    override var isBookmarked: Boolean = false,
    override val playableContent: CompilationItemCover? = null,
    override val isPremium: Boolean = false,
    override val isHD: Boolean = false,
    override val isWithAds: Boolean = false,
    override val isPreview: Boolean = false,
    override val tracking: Tracking? = null,
    override val ageRating: AgeRating? = null,
    override val watchNext: PlaybackMetadata? = null,
    override val trailer: EpisodeCover? = null,
    val numberOfItems: Int = 0,
    val path: String? = null,
    val languages: List<String>? = null,
    val recoCorrelationId: String? = null
) : DetailsCover
