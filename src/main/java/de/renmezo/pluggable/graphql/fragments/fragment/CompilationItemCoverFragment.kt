/*
 * Holds the values of one GraphQL fragment as immutable data classes. The outer class carries the
 * top-level fields, and each nested class mirrors one nested selection, reached through
 * compilation, video, brands and so on. Non-null properties such as id, title, genres and images
 * must be supplied at construction.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import graphqltypes.ImageType
import graphqltypes.LicenseType
import graphqltypes.LivestreamQuality
import graphqltypes.Marking
import graphqlcore.GraphQlFragment

/**
 * Equality is structural, so lists are compared element by element.
 */
data class CompilationItemCoverFragment(
        val id: String,
        val compilation: Compilation?,
        val ageRating: AgeRating?,
        val markings: List<Marking>?,
        val description: String?,
        val endsAt: Long?,
        val genres: List<Genre>,
        val images: List<Image1>,
        val path: String?,
        val resumePosition: ResumePosition?,
        val startsAt: Long?,
        val title: String,
        val video: Video?,
        val tracking: Tracking?,
        val productPlacement: Boolean?,
        val licenseTypes: List<LicenseType>
) : GraphQlFragment {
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

    data class Brand(
            val id: String,
            val logo: Logo,
            val title: String,
            val livestream: Livestream?,
            val logoOpacity: Int?
    )

    /**
     * Image and Image1 have the same properties but are separate types, so an entry of
     * compilation.images must be copied field by field before it fits the outer images list.
     */
    data class Image(
            val accentColor: String,
            val type: ImageType,
            val url: String
    )

    data class ResumePosition(
            val position: Int
    )

    data class Tracking(
            val agofCode: String?,
            val externalAssetId: String?,
            val brand: String?
    )

    data class Compilation(
            val id: String,
            val title: String,
            val brands: List<Brand>,
            val path: String?,
            val images: List<Image>
    )

    /**
     * __typename is kept beside the nested fragment value, which is held whole rather than spread
     * into fields here.
     */
    data class AgeRating(
            val __typename: String,
            val ageRatingFragment: AgeRatingFragment
    )

    data class Image1(
            val accentColor: String,
            val type: ImageType,
            val url: String
    )

    data class Genre(
            val name: String?,
            val type: String?
    )

    data class Logo(
            val url: String
    )

    /**
     * licenses means the nested License above, and null is a different value from an empty list.
     */
    data class Video(
            val id: String,
            val duration: Int?,
            val licenses: List<CompilationItemCoverFragment.License>?
    )
}
