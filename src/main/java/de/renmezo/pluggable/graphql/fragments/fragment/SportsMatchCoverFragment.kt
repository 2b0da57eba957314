/*
 * Holds a sports match's cover data as immutable data classes, with one nested class per nested
 * object and no logic of its own. Only the top-level class implements GraphQlFragment. The nested
 * classes are plain values that it composes, and each class gets equality, copy and hashing from
 * its data-class declaration.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import api.GraphQlFragment
import schema.ImageType
import schema.LicenseType
import schema.Marking

/**
 * Nullable properties may be absent, so callers need to check them; list properties declared
 * non-null, such as keywords, brands and images, can still be empty.
 */
data class SportsMatchCoverFragment(
    val id: String,
    val title: String,
    val description: String?,
    val keywords: List<String>,
    val markings: List<Marking>?,
    val licenseTypes: List<LicenseType>,
    val watchNext: WatchNext?,
    val ageRating: AgeRating?,
    val tracking: Tracking?,
    val resumePosition: ResumePosition?,
    val brands: List<Brand>,
    val images: List<Image>,
    val video: Video?,
    val startsAt: Long?,
    val endsAt: Long?,
    val path: String?,
    val sports: List<Sport>?,
    val sportsCompetition: SportsCompetition?,
    val sportsStage: SportsStage?
) : GraphQlFragment {
    /**
     * Pairs the __typename string with a separately declared AgeRatingFragment instead of
     * repeating its fields here.
     */
    data class AgeRating(
        val __typename: String,
        val ageRatingFragment: AgeRatingFragment
    )

    data class WatchNext(
        val label: String?,
        val isSubscriptionRequired: Boolean?,
        val isRegistrationRequired: Boolean?
    )

    data class Tracking(
        val agofCode: String?,
        val externalAssetId: String?,
        val brand: String?
    )

    /**
     * Nothing here bounds position or watchedPercentage, so any Int, including a negative one, is
     * accepted.
     */
    data class ResumePosition(
        val assetId: String,
        val position: Int,
        val watchedPercentage: Int
    )

    data class Brand(
        val id: String,
        val title: String,
        val logo: Logo,
        val logoOpacity: Int?
    )

    data class Logo(
        val type: ImageType,
        val url: String
    )

    data class Image(
        val accentColor: String,
        val type: ImageType,
        val url: String
    )

    data class Video(
        val id: String,
        val licenses: List<License>?,
        val duration: Int?
    )

    /**
     * Every field is nullable, so a license may carry no type or no date range.
     */
    data class License(
        val type: LicenseType?,
        val startDate: Long?,
        val endDate: Long?
    )

    data class Sport(
        val id: String,
        val title: String
    )

    data class SportsCompetition(
        val id: String,
        val title: String,
        val description: String?
    )

    data class SportsStage(
        val id: String,
        val title: String
    )
}
