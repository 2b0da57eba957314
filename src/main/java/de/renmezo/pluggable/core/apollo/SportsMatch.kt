/*
 * Holds one sports match as an immutable record that can be passed through an Android Parcel. Only
 * id is required; every other property is nullable and defaults to null, so a match can be built
 * from an id alone and filled in with named arguments or copy. The same object serves both as
 * Media and as a PlayableEpgProgram.
 */
package de.renmezo.pluggable.core.apollo

import LicenseTypes.Feature
import LicenseTypes.LicenseType
import LicenseTypes.Marking

import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.cover.WatchNextSportsMatch

import java.util.Date

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and restores only the constructor properties, so every property type must be
 * parcel-supported. displayTitles is declared in the body, so it is recomputed after restoring
 * instead of being stored.
 */
@Parcelize
data class SportsMatch(
        override val id: String,
        val cmsId: String? = null,
        override val brands: List<Brand>? = null,
        val broadcastDate: Date? = null,
        val descriptions: List<Text>? = null,
        val extras: List<Metadata>? = null,
        val features: List<Feature>? = null,
        override val genres: List<Genre>? = null,
        override val images: List<Image>? = null,
        val meta: Meta? = null,
        val premiumTags: List<Text>? = null,
        val productionCompanies: List<String>? = null,
        val productionCountries: List<String>? = null,
        val productionYear: String? = null,
        val similarContents: List<SimilarContent>? = null,
        override val titles: List<Text>? = null,
        val availabilityEnds: Date? = null,
        override val ageRating: AgeRating? = null,
        val tracking: Tracking? = null,
        val markings: List<Marking>? = null,
        val isBookmarked: Boolean? = null,
        val path: String? = null,
        val startsAt: Date? = null,
        val keywords: List<String>? = null,
        override val video: Video? = null,
        val duration: Long? = null,
        val resumePosition: Long? = null,
        val sportsStage: SportsStage? = null,
        val sportsCompetition: SportsCompetition? = null,
        val sports: List<Sport>? = null,
        val licenseTypes: List<LicenseType>? = null,
        val watchNext: WatchNextSportsMatch? = null
) : Media,
    PlayableEpgProgram {
    /**
     * Takes its value from descriptions, not titles. It is therefore null whenever descriptions is
     * null.
     */
    override val displayTitles: List<Text>?
        get() = descriptions
}
