/*
 * Holds one movie cover with its resume data as an immutable value tree: brands, images and genres
 * sit in required lists, while video, resumePosition, ageRating and tracking are optional nested
 * objects. Age rating and tracking do not copy their fields here; they wrap the shared
 * AgeRatingFragment and TrackingFragment types.
 */
package de.ixviren.graphql.schema.fragment

import apollo.api.FragmentData
import app.graphql.ImageType
import app.graphql.LicenseType
import app.graphql.MarkerType2
import app.graphql.MarkingType

/**
 * Movie cover with resume position, as ResumeMovieCoverFragmentImpl_ResponseAdapter reads and
 * writes it: id, keywords, brands, images, title, genres and licenseTypes are required (their
 * entries may be null); the rest may be null.
 */
data class ResumeMovieCoverFragment(
    val id: String,
    val markings: List<MarkingType?>?,
    val endsAt: Long?,
    val keywords: List<String?>,
    val brands: List<Brand?>,
    val images: List<Image?>,
    val title: String,
    val tagline: String?,
    val video: Video?,
    val resumePosition: ResumePosition?,
    val description: String?,
    val genres: List<Genre?>,
    val licenseTypes: List<LicenseType?>,
    val ageRating: AgeRating?,
    val tracking: Tracking?,
    val productPlacement: Boolean?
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

    /**
     * markers may be null or hold null entries, and every field of each Marker is nullable.
     */
    data class Video(
        val id: String,
        val duration: Int?,
        val markers: List<Marker?>?
    )

    data class Marker(
        val type: MarkerType2?,
        val end: Int?,
        val start: Int?,
        val source: String?
    )

    /**
     * position is required; only the wrapping resumePosition field may be null.
     */
    data class ResumePosition(
        val position: Int
    )

    data class Genre(
        val name: String?
    )

    /**
     * Pairs the response's __typename with the shared age rating data.
     */
    data class AgeRating(
        val __typename: String,
        val ageRatingFragment: AgeRatingFragment
    )

    data class Tracking(
        val __typename: String,
        val trackingFragment: TrackingFragment
    )
}
