/*
 * Holds one movie cover's data as immutable data classes nested under MovieCoverFragment, which
 * implements GraphQlFragment. The nested classes mirror nested objects and contain no logic, so
 * equality, hashing and copy come only from the data-class declarations.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import graphqlapi.GraphQlFragment
import graphqltypes.ImageType
import graphqltypes.LicenseType
import graphqltypes.Marking
import graphqltypes.MarkerType

/**
 * Every list except markings is non-null, so an absent list must arrive empty; among scalars only
 * id and title are non-null.
 */
data class MovieCoverFragment(
    val id: String,
    val markings: List<Marking>?,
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
    val trailer: Trailer?,
    val path: String?,
    val languages: List<Language>,
    val isBookmarked: Boolean?
) : GraphQlFragment {

    data class Language(val name: String?)

    data class Brand(val id: String, val title: String, val logo: Logo, val logoOpacity: Int?)

    data class Logo(val url: String)

    data class Genre(val name: String?)

    /**
     * Trailer uses Image1 and Video1, which drop accentColor, type and markers from the cover's
     * Image and Video.
     */
    data class Trailer(val id: String, val title: String, val images: List<Image1>, val video: Video1?)

    data class Video1(val id: String, val duration: Int?)

    data class Image(val accentColor: String, val type: ImageType, val url: String)

    data class Image1(val id: String, val url: String)

    data class Tracking(val agofCode: String?, val externalAssetId: String?, val brand: String?)

    /**
     * Both the markers list and each entry may be null, so readers must check at both levels.
     */
    data class Video(val id: String, val duration: Int?, val markers: List<Marker?>?)

    data class Marker(val type: MarkerType?, val end: Int?, val start: Int?, val source: String?)

    /**
     * Keeps the __typename string alongside the nested AgeRatingFragment object.
     */
    data class AgeRating(val __typename: String, val ageRatingFragment: AgeRatingFragment)
}
