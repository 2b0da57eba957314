/*
 * Holds one content item's cover data as immutable data classes, with no logic of its own. The
 * outer class carries id, title, images and brands, plus optional parent, tracking, video, age
 * rating, description and end time. Each nested class groups one part of that data, and Video
 * holds lists of License and Marker.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import types.ContentType
import types.ImageType
import types.LicenseType
import types.MarkerType
import o9.i0_2

data class ExtraCoverFragment(
    val id: String,
    val images: List<Image>,
    val parent: Parent?,
    val path: String?,
    val title: String,
    val tracking: Tracking?,
    val type: ContentType?,
    val video: Video?,
    val ageRating: AgeRating?,
    val brands: List<Brand>,
    val description: String?,
    val endsAt: Long?
): i0_2 {
    data class Image(
        val accentColor: String,
        val type: ImageType,
        val url: String
    )

    /**
     * __typename sits beside nullable fields for several cover fragment kinds; nothing here checks
     * which of them, or how many, are set.
     */
    data class Parent(
        val __typename: String,
        val episodeCoverFragment: EpisodeCoverFragment?,
        val movieCoverFragment: MovieCoverFragment?,
        val seriesCoverFragment: SeriesCoverFragment?,
        val compilationCoverFragment: CompilationCoverFragment?,
        val sportsMatchCoverFragment: SportsMatchCoverFragment?,
        val sportsCompetitionFragment: SportsCompetitionFragment?,
        val sportsStageCoverFragment: SportsStageCoverFragment?,
        val seasonCoverFragment: SeasonCoverFragment?
    )

    data class Tracking(
        val agofCode: String?,
        val externalAssetId: String?,
        val brand: String?
    )

    /**
     * startDate and endDate are nullable Long values, and no order between them is checked.
     */
    data class License(
        val type: LicenseType?,
        val startDate: Long?,
        val endDate: Long?
    )

    /**
     * start and end may each be null, and nothing requires start to come before end.
     */
    data class Marker(
        val type: MarkerType?,
        val end: Int?,
        val start: Int?,
        val source: String?
    )

    data class Video(
        val id: String,
        val licenses: List<License>?,
        val markers: List<Marker>?,
        val duration: Int?
    )

    data class AgeRating(
        val __typename: String,
        val ageRatingFragment: AgeRatingFragment
    )

    data class Logo(
        val url: String
    )

    /**
     * logo is always present, while logoOpacity may be null.
     */
    data class Brand(
        val id: String,
        val title: String,
        val logo: Logo,
        val logoOpacity: Int?
    )
}
