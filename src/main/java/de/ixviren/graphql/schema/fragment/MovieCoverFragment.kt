/*
 * Holds one movie's cover data as immutable values. A top-level data class implements
 * FragmentData, and nested data classes hold brands, images, video markers, genres and languages.
 * AgeRating and Tracking each pair a __typename string with another fragment object, so those
 * parts stay nested rather than flattened.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.ImageType
import app.graphql.LicenseType
import app.graphql.MarkerType2
import app.graphql.MarkingType
import apollo.api.FragmentData

/**
 * As a data class, its equality, hashCode and copy cover every constructor property, nested lists
 * included. Nullable properties may be absent, and non-null lists can still be empty.
 */
data class MovieCoverFragment(
        val id: String,
        val markings: List<MarkingType>?,
        val keywords: List<String>,
        val brands: List<Brand>,
        val images: List<Image>,
        val title: String,
        val tagline: String?,
        val video: Video?,
        val description: String?,
        val genres: List<Genre>,
        val licenseTypes: List<LicenseType>,
        val ageRating: AgeRating?,
        val tracking: Tracking?,
        val productPlacement: Boolean?,
        val path: String?,
        val languages: List<Language>,
        val isBookmarked: Boolean?
) : FragmentData {
    data class Brand(
            val id: String,
            val title: String,
            val logo: Logo,
            val logoOpacity: Int?,
            val path: String?
    )

    data class Logo(
            val url: String
    )

    data class Image(
            val lightAccentColor: String,
            val darkAccentColor: String,
            val type: ImageType,
            val url: String
    )

    data class Video(
            val id: String,
            val duration: Int?,
            val markers: List<Marker>?
    )

    /**
     * Every Marker field is nullable, so a marker may carry neither start nor end.
     */
    data class Marker(
            val type: MarkerType2?,
            val end: Int?,
            val start: Int?,
            val source: String?
    )

    data class Genre(
            val name: String?
    )

    /**
     * Wraps a separate AgeRatingFragment and keeps __typename beside it as a plain string.
     */
    data class AgeRating(
            val __typename: String,
            val ageRatingFragment: AgeRatingFragment
    )

    /**
     * Wraps a TrackingFragment in the same way, with __typename kept as a separate string.
     */
    data class Tracking(
            val __typename: String,
            val trackingFragment: TrackingFragment
    )

    data class Language(
            val name: String?
    )
}
