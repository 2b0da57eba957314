/*
 * Holds a playlist's cover data as a parcelable value that fills the TrackableCover contract and
 * adds keywords, an age rating, an optional playlist item and a fully-watched flag.
 */
package de.renmezo.pluggable.core.cover

import androidx.annotation.Keep
import de.renmezo.pluggable.core.apollo.AgeRating
import app.model2.Tracking
import app.model2.VodType
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PlaylistCover(
    override val id: String,
    override val texts: List<CoverText>?,
    override val vibrantColor: String?,
    override val darkVibrantColor: String? = null,
    override val images: List<CoverImage>?,
    override val brands: List<CoverBrand>?,
    override val genres: List<String>? = null,
    override val isPremium: Boolean = false,
    override val isWithAds: Boolean = false,
    override val isHD: Boolean = false,
    override val isPreview: Boolean = false,
    override val contentType: ContentType,
    override val licenseTypes: List<VodType>? = null,
    override val tracking: Tracking? = null,
    val keywords: List<String>? = null,
    val ageRating: AgeRating? = null,
    val playlistItem: PlaylistItemCover? = null,
    val isFullyWatched: Boolean = false
): TrackableCover
