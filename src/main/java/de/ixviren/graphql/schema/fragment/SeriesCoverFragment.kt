/*
 * Holds one series cover as an immutable value tree. The series carries brands, images, genres and
 * an optional AgeRating. watchNext leads through Asset to OnEpisode, which holds the episode's
 * season, its video with markers and its own rating. Both rating wrappers hold the shared
 * AgeRatingFragment.
 */
package de.ixviren.graphql.schema.fragment

import apollo.api.FragmentData
import app.graphql.ImageType
import app.graphql.LicenseType
import app.graphql.MarkerType2
import app.graphql.MarkingType

/**
 * Series cover data as SeriesCoverFragmentImpl_ResponseAdapter reads and writes it: the list
 * items may be null, as the adapter reads them, and the optional fields stay null when absent.
 */
data class SeriesCoverFragment(
    val id: String,
    val markings: List<MarkingType?>?,
    val keywords: List<String?>,
    val brands: List<Brand?>,
    val images: List<Image?>,
    val ageRating: AgeRating?,
    val path: String?,
    val title: String,
    val tagline: String?,
    val numberOfSeasons: Int?,
    val description: String?,
    val genres: List<Genre?>,
    val licenseTypes: List<LicenseType?>,
    val watchNext: WatchNext?,
    val isBookmarked: Boolean?
) : FragmentData {
    data class AgeRating(
        val __typename: String,
        val ageRatingFragment: AgeRatingFragment
    )

    /**
     * Same shape as AgeRating but a separate type: OnEpisode uses this one and the series uses
     * AgeRating, so the two are not interchangeable.
     */
    data class AgeRating1(
        val __typename: String,
        val ageRatingFragment: AgeRatingFragment
    )

    /**
     * Keeps __typename next to onEpisode, which may be null.
     */
    data class Asset(
        val __typename: String,
        val onEpisode: OnEpisode?
    )

    data class Brand(
        val id: String,
        val title: String,
        val logo: Logo,
        val logoOpacity: Int?,
        val path: String?
    )

    data class Genre(
        val name: String?
    )

    data class Image(
        val lightAccentColor: String,
        val darkAccentColor: String,
        val type: ImageType,
        val url: String
    )

    data class Logo(
        val url: String
    )

    data class Marker(
        val type: MarkerType2?,
        val end: Int?,
        val start: Int?,
        val source: String?
    )

    /**
     * licenseTypes is required, though its entries may be null; number, season and video may be
     * missing.
     */
    data class OnEpisode(
        val id: String,
        val path: String?,
        val title: String,
        val licenseTypes: List<LicenseType?>,
        val number: Int?,
        val ageRating: AgeRating1?,
        val season: Season?,
        val video: Video?
    )

    data class Season(
        val id: String,
        val number: Int?
    )

    data class Video(
        val id: String,
        val duration: Int?,
        val markers: List<Marker?>?
    )

    /**
     * asset may be null, so each step of the watchNext chain needs a null check.
     */
    data class WatchNext(
        val asset: Asset?
    )
}
