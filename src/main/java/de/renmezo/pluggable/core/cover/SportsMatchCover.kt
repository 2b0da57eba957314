/*
 * Holds one playable sports match cover as an immutable, parcelable value that fills the shared
 * PlayableCover properties and adds a path, start time, video quality, sports stage, keywords and
 * a watch-next entry.
 */
package de.renmezo.pluggable.core.cover

import app.teaser2.PlaybackMetadata
import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.apollo.Video
import de.renmezo.pluggable.core.data.VideoProgress
import app.model2.SportsStage
import app.model2.Tracking
import app.model2.VodType
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable code from the primary constructor, so any added property must be
 * of a type the plugin can parcel. Parameters without defaults, even nullable ones, must be passed
 * explicitly. Equality and copy cover every constructor property.
 */
@Parcelize
data class SportsMatchCover(
    override val id: String,
    override val texts: List<CoverText>?,
    override val vibrantColor: String?,
    override val darkVibrantColor: String? = null,
    override val images: List<CoverImage>?,
    override val brands: List<CoverBrand>?,
    override val genres: List<String>?,
    override val isPremium: Boolean,
    override val isHD: Boolean,
    override val isWithAds: Boolean,
    override val isPreview: Boolean,
    override val contentType: ContentType,
    override val playableId: String,
    override val duration: Long?,
    override val resumePosition: VideoProgress?,
    override val availabilityEndsAt: Date?,
    override val parentAssetId: String?,
    override val licenseTypes: List<VodType>?,
    override val tracking: Tracking?,
    override val isTrailer: Boolean = false,
    override val productPlacement: Boolean = false,
    override val isRegistrationRequired: Boolean? = null,
    override val ageRating: AgeRating? = null,
    val path: String?,
    val startsAt: Date? = null,
    val videoQuality: Video.Quality2?,
    val sportsStage: SportsStage? = null,
    val keywords: List<String>? = null,
    val watchNext: PlaybackMetadata? = null
) : PlayableCover
