/*
 * Holds one movie's data as a tree of immutable value classes. MovieFragment is the root, and each
 * nested class models one sub-object, so callers reach values through property chains such as
 * video?.markers. There are no methods and no shared mutable state. Data classes supply structural
 * equals, hashCode and copy, so two instances with equal fields compare equal.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.ImageType
import app.graphql.LicenseType
import app.graphql.MarkerType2
import app.graphql.MarkingType
import app.graphql.VideoQuality
import apollo.api.FragmentData

/**
 * Collections have two levels of nullability. markings may itself be null. The other lists are
 * never null but may hold null elements, so any iteration needs element checks.
 */
data class MovieFragment(
    val id: String,
    val title: String,
    val markings: List<MarkingType?>?,
    val description: String?,
    val keywords: List<String?>,
    val genres: List<Genre?>,
    val images: List<Image?>,
    val licenseTypes: List<LicenseType?>,
    val productionYear: String?,
    val productionCountries: List<String?>,
    val video: Video?,
    val brands: List<Brand?>,
    val ageRating: AgeRating?,
    val copyrights: List<String?>,
    val tagline: String?,
    val tracking: Tracking?,
    val watchNext: WatchNext?,
    val productPlacement: Boolean?,
    val trailer: Trailer?,
    val path: String?,
    val languages: List<Language?>
) : FragmentData {
    data class Genre(
        val type: String?,
        val name: String?
    )

    data class Image(
        val url: String,
        val type: ImageType,
        val lightAccentColor: String,
        val darkAccentColor: String
    )

    /**
     * licenses and markers may be null as a whole, as well as per element.
     */
    data class Video(
        val id: String,
        val duration: Int?,
        val licenses: List<License?>?,
        val markers: List<Marker?>?
    )

    data class License(
        val startDate: Long?,
        val endDate: Long?,
        val type: LicenseType?
    )

    data class Marker(
        val type: MarkerType2?,
        val end: Int?,
        val start: Int?,
        val source: String?
    )

    data class Brand(
        val id: String,
        val logo: Logo,
        val title: String,
        val livestream: Livestream?,
        val logoOpacity: Int?,
        val path: String?
    )

    data class Logo(
        val id: String,
        val url: String,
        val accentColor: String
    )

    data class Livestream(
        val id: String,
        val agofCode: String?,
        val title: String,
        val quality: VideoQuality?
    )

    /**
     * AgeRating, Tracking and Trailer each pair a __typename string with a non-null fragment
     * object that carries the actual fields.
     */
    data class AgeRating(
        val __typename: String,
        val ageRatingFragment: AgeRatingFragment
    )

    data class Tracking(
        val __typename: String,
        val trackingFragment: TrackingFragment
    )

    data class WatchNext(
        val label: String?,
        val isSubscriptionRequired: Boolean?,
        val isRegistrationRequired: Boolean?,
        val asset: Asset?
    )

    /**
     * Unlike those wrappers, Asset's fragment is nullable, so code must check it even when
     * __typename is present.
     */
    data class Asset(
        val __typename: String,
        val movieWatchNextFragment: MovieWatchNextFragment?
    )

    data class Trailer(
        val __typename: String,
        val trailerFragment: TrailerFragment
    )

    data class Language(
        val name: String?
    )
}
