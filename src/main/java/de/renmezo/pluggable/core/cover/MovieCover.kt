/*
 * Holds one movie's display and playback data as a data class that Kotlin Parcelize can write to
 * and read from a Parcel, and that is used through the PlayableCover and DetailsCover interfaces.
 * It can nest covers: playableContent is another MovieCover, and trailer is an EpisodeCover.
 */
package de.renmezo.pluggable.core.cover

import androidx.annotation.Keep
import app.core2.empty
import app.model2.Marker
import app.model2.Tracking
import app.model2.VodType
import app.teaser2.PlaybackMetadata
import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.data.VideoProgress
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Only id is required, so MovieCover(id = "m1") gets contentType MOVIE, playableId from empty()
 * and every flag false. Parcelize builds the parcel code from the constructor properties.
 * isBookmarked is the only var, and data class equals and hashCode include it, so toggling it
 * changes the cover's hash while it sits in a hash-based set or map key. The last six properties
 * are not overrides, so code holding only the interfaces cannot read them.
 */
@Keep
@Parcelize
data class MovieCover(
        override val id: String,
        override val texts: List<CoverText>? = null,
        override val vibrantColor: String? = null,
        override val darkVibrantColor: String? = null,
        override val images: List<CoverImage>? = null,
        override val brands: List<CoverBrand>? = null,
        override val genres: List<String>? = null,
        override val contentType: ContentType = ContentType.MOVIE,
        override val playableId: String = empty(),
        override val duration: Long? = null,
        override val resumePosition: VideoProgress? = null,
        override val availabilityEndsAt: Date? = null,
        override val parentAssetId: String? = null,
        override val licenseTypes: List<VodType>? = null,
        override val keywords: List<String>? = null,
        override val countries: List<String>? = null,
        override val years: String? = null,
        override val ageRating: AgeRating? = null,
        override val copyrights: List<String>? = null,
        override var isBookmarked: Boolean = false,
        override val playableContent: MovieCover? = null,
        override val tracking: Tracking? = null,
        override val isPremium: Boolean = false,
        override val isHD: Boolean = false,
        override val isWithAds: Boolean = false,
        override val isPreview: Boolean = false,
        override val isTrailer: Boolean = false,
        override val productPlacement: Boolean = false,
        override val isRegistrationRequired: Boolean? = null,
        override val watchNext: PlaybackMetadata? = null,
        override val trailer: EpisodeCover? = null,
        val path: String? = null,
        val recoCorrelationId: String? = null,
        val channelId: String? = null,
        val markers: List<Marker>? = null,
        val languages: List<String>? = null,
        val isDownloadable: Boolean = false
) : PlayableCover, DetailsCover
