/*
 * Holds one episode's cover data as immutable values, with nested data classes giving the shape of
 * each sub-object. Nothing here parses or checks data, and instances compare by value through the
 * generated equals.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import schema.ImageType
import schema.LicenseType
import schema.Marking
import schema.MarkerType
import schema.VideoQuality
import graphql.GraphQlFragment

/**
 * genres and licenseTypes are non-null lists, unlike markings, so whoever builds this must pass at
 * least an empty list.
 */
data class EpisodeCoverFragment(
    val id: String,
    val title: String,
    val number: Int?,
    val endsAt: Long?,
    val markings: List<Marking>?,
    val description: String?,
    val resumePosition: ResumePosition?,
    val season: Season?,
    val video: Video?,
    val series: Series?,
    val ageRating: AgeRating?,
    val genres: List<Genre1>,
    val licenseTypes: List<LicenseType>,
    val tracking: Tracking?,
    val productPlacement: Boolean?
) : GraphQlFragment {
    /**
     * Pairs the __typename string with a whole AgeRatingFragment instead of copying its fields.
     */
    data class AgeRating(
        val __typename: String,
        val ageRatingFragment: AgeRatingFragment
    )

    data class Brand(
        val id: String,
        val title: String,
        val logo: Logo,
        val logoOpacity: Int?
    )

    /**
     * Only Series uses this name-only type; the episode's own genres use Genre1, which adds type.
     */
    data class Genre(
        val name: String?
    )

    data class Genre1(
        val name: String?,
        val type: String?
    )

    data class Image(
        val accentColor: String,
        val url: String,
        val type: ImageType
    )

    /**
     * Either date may be null, so readers must handle a missing start or end.
     */
    data class License(
        val startDate: Long?,
        val endDate: Long?,
        val type: LicenseType?
    )

    data class Logo(
        val url: String
    )

    /**
     * Every field is nullable, so a marker may lack its type or either bound.
     */
    data class Marker(
        val type: MarkerType?,
        val end: Int?,
        val start: Int?,
        val source: String?
    )

    data class ResumePosition(
        val position: Int
    )

    data class Season(
        val number: Int?
    )

    data class Series(
        val id: String,
        val images: List<Image>,
        val brands: List<Brand>,
        val title: String,
        val tagline: String?,
        val description: String?,
        val genres: List<Genre>,
        val licenseTypes: List<LicenseType>,
        val path: String?
    )

    data class Tracking(
        val agofCode: String?,
        val externalAssetId: String?,
        val brand: String?
    )

    data class Video(
        val id: String,
        val duration: Int?,
        val quality: VideoQuality?,
        val licenses: List<License>?,
        val markers: List<Marker>?
    )
}
