/*
 * Holds one movie's catalogue, playback and tracking data as an immutable value that fills the
 * Media and PlayableEpgProgram contracts through its override properties. Only id is required;
 * every other property defaults to null, so a movie can be built from partial data, and callers
 * must treat each field as possibly missing.
 */
package de.renmezo.pluggable.core.apollo

import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.data.ChannelId
import de.renmezo.pluggable.core.data.WatchNextMovie
import kotlinx.parcelize.Parcelize
import model.LicenseType
import model.Marking
import model.MovieFeature
import java.util.Date

/**
 * The Parcelize plugin generates the Parcelable code from the constructor properties, so every
 * property type must be one it can write to a Parcel. Being a data class, equality, hashCode and
 * copy cover all constructor properties, including the lists.
 */
@Parcelize
data class Movie(
        override val id: String,
        val cmsId: String? = null,
        override val brands: List<Brand>? = null,
        val broadcastDate: Date? = null,
        override val descriptions: List<Text>? = null,
        val extras: List<Metadata>? = null,
        val features: List<MovieFeature>? = null,
        override val genres: List<Genre>? = null,
        override val images: List<Image>? = null,
        val meta: Meta? = null,
        override val premiumTags: List<Text>? = null,
        val productionCompanies: List<String>? = null,
        override val productionCountries: List<String>? = null,
        override val productionYear: String? = null,
        val similarContents: List<SimilarContent>? = null,
        override val titles: List<Text>? = null,
        override val availabilityEnds: Date? = null,
        override val ageRating: AgeRating? = null,
        override val tracking: Tracking? = null,
        override val markings: List<Marking>? = null,
        override val isBookmarked: Boolean? = null,
        val copyrights: List<String>? = null,
        val duration: Long? = null,
        override val video: Video? = null,
        val channelId: ChannelId? = null,
        val resumePosition: Long? = null,
        val licenseTypes: List<LicenseType>? = null,
        val watchNextMovie: WatchNextMovie? = null,
        val trailer: Episode? = null,
        val path: String? = null,
        val languages: List<String>? = null,
        val productPlacement: Boolean? = null,
        val keywords: List<String>? = null
) : Media, PlayableEpgProgram
