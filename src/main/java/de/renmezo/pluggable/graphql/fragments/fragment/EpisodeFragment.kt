/*
 * Holds one episode's data as an immutable tree of Kotlin data classes: EpisodeFragment implements
 * GraphQlFragment, and its nested classes model the objects it refers to, such as series, video,
 * brands and images. These types have no behaviour beyond what data classes provide, namely
 * equals, hashCode, copy and componentN. Nullability encodes which values may be absent, so
 * callers must null-check them before use.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import graphql.GraphQlFragment
import types.ImageType
import types.LicenseType
import types.LivestreamQuality
import types.Marking
import types.MarkerType

/**
 * The images, brands, genres and licenseTypes lists are non-null but may be empty. The markings
 * list is nullable, so an absent value and an empty list are distinct cases.
 */
data class EpisodeFragment(
        val id: String,
        val number: Int?,
        val markings: List<Marking>?,
        val resumePosition: ResumePosition?,
        val images: List<Image>,
        val endsAt: Long?,
        val airdate: Long?,
        val title: String,
        val brands: List<Brand>,
        val video: Video?,
        val season: Season?,
        val ageRating: AgeRating?,
        val series: Series?,
        val genres: List<Genre1>,
        val licenseTypes: List<LicenseType>,
        val tracking: Tracking?,
        val productPlacement: Boolean?
): GraphQlFragment {
    /**
     * Genre1 has the same fields as Genre but is a separate type, so episode genres and series
     * genres cannot be assigned to each other without mapping.
     */
    data class Genre1(
            val name: String?,
            val type: String?
    )

    data class Tracking(
            val agofCode: String?,
            val externalAssetId: String?,
            val brand: String?
    )

    data class Series(
            val id: String,
            val title: String,
            val images: List<Image1>,
            val licenseTypes: List<LicenseType>,
            val tagline: String?,
            val brands: List<Brand1>,
            val genres: List<Genre>
    )

    data class Genre(
            val name: String?,
            val type: String?
    )

    data class Season(
            val number: Int?,
            val id: String
    )

    data class ResumePosition(
            val position: Int
    )

    /**
     * Keeps the __typename string next to the nested AgeRatingFragment.
     */
    data class AgeRating(
            val __typename: String,
            val ageRatingFragment: AgeRatingFragment
    )

    data class Image(
            val id: String,
            val copyright: String?,
            val type: ImageType,
            val url: String,
            val accentColor: String
    )

    data class Brand(
            val id: String,
            val title: String
    )

    data class Image1(
            val type: ImageType,
            val url: String,
            val accentColor: String
    )

    data class Video(
            val id: String,
            val duration: Int?,
            val licenses: List<License>?,
            val markers: List<Marker>?
    )

    /**
     * Series brands use this type, which adds a logo, an optional livestream and logoOpacity over
     * Brand.
     */
    data class Brand1(
            val id: String,
            val logo: Logo,
            val title: String,
            val livestream: Livestream?,
            val logoOpacity: Int?
    )

    data class License(
            val startDate: Long?,
            val endDate: Long?,
            val type: LicenseType?
    )

    data class Livestream(
            val id: String,
            val agofCode: String?,
            val title: String,
            val quality: LivestreamQuality?
    )

    data class Logo(
            val url: String
    )

    /**
     * Every Marker field is nullable, so start and end must be checked before a range is computed.
     */
    data class Marker(
            val type: MarkerType?,
            val end: Int?,
            val start: Int?,
            val source: String?
    )
}
