/*
 * Holds one sports match as an immutable value that fills the shared Asset and Playable properties
 * and adds match-specific data such as start time, stage, competition, sports, license types and a
 * resume position.
 */
package app.model2

import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.Video
import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.cover.WatchNextSportsMatch
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Parcelize generates the Parcelable code from the constructor properties, so each property type
 * must be one it can write into a Parcel. Only id is required and every other property defaults to
 * null, so callers can build a match from id alone. As a data class, equality and copy() cover all
 * constructor properties, including the long nullable lists.
 */
@Parcelize
data class SportsMatch(
        override val id: String,
        override val cmsId: String? = null,
        override val brands: List<Brand>? = null,
        override val broadcastDate: Date? = null,
        override val descriptions: List<Title2>? = null,
        override val extras: List<MediaExtra>? = null,
        override val features: List<ContentBadge>? = null,
        override val genres: List<Genre>? = null,
        override val images: List<Image>? = null,
        override val meta: Meta? = null,
        override val premiumTags: List<Title2>? = null,
        override val productionCompanies: List<String>? = null,
        override val productionCountries: List<String>? = null,
        override val productionYear: String? = null,
        override val similarContents: List<SimilarContent>? = null,
        override val titles: List<Title2>? = null,
        override val availabilityEnds: Date? = null,
        override val ageRating: AgeRating? = null,
        override val tracking: Tracking? = null,
        override val markings: List<ProductTier>? = null,
        override val isBookmarked: Boolean? = null,
        val path: String? = null,
        val startsAt: Date? = null,
        val keywords: List<String>? = null,
        override val video: Video? = null,
        val duration: Long? = null,
        val resumePosition: Long? = null,
        val sportsStage: SportsStage? = null,
        val sportsCompetition: SportsCompetition? = null,
        val sports: List<Sport>? = null,
        val licenseTypes: List<VodType>? = null,
        val watchNext: WatchNextSportsMatch? = null
) : Asset, Playable
