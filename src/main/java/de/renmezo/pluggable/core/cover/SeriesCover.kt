/*
 * Carries the data for one series as a DetailsCover, and @Parcelize generates the Parcelable code
 * so an instance can be put in a Bundle or Intent. Only id lacks a default, and every list and
 * most other fields default to null, so readers must handle absent data.
 */
package de.renmezo.pluggable.core.cover

import androidx.annotation.Keep
import de.renmezo.pluggable.core.apollo.AgeRating
import app.model2.Tracking
import app.model2.VodType
import app.teaser2.PlaybackMetadata
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SeriesCover(
    override val id: String,
    override val texts: List<CoverText>? = null,
    override val vibrantColor: String? = null,
    override val darkVibrantColor: String? = null,
    override val images: List<CoverImage>? = null,
    override val brands: List<CoverBrand>? = null,
    override val genres: List<String>? = null,
    override val contentType: ContentType = ContentType.SERIES,
    override val licenseTypes: List<VodType>? = null,
    override val keywords: List<String>? = null,
    override val countries: List<String>? = null,
    override val years: String? = null,
    override val copyrights: List<String>? = null,
    override var isBookmarked: Boolean = false,
    override val playableContent: EpisodeCover? = null,
    override val tracking: Tracking? = null,
    override val isHD: Boolean = false,
    override val isPremium: Boolean = false,
    override val isWithAds: Boolean = false,
    override val isPreview: Boolean = false,
    override val ageRating: AgeRating? = null,
    override val watchNext: PlaybackMetadata? = null,
    override val trailer: EpisodeCover? = null,
    val numberOfSeasons: Int = 0,
    val recoCorrelationId: String? = null,
    val channelId: String? = null,
    val path: String? = null,
    val languages: List<String>? = null,
    val productPlacement: Boolean? = null,
) : DetailsCover
