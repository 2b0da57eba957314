/*
 * Immutable value types for a sports competition that implements GraphQlFragment, with nested
 * brand, logo, image and sport records; data classes supply equality, hashing and copy.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import types.ImageType
import api.GraphQlFragment

/**
 * A null sports list is distinct from an empty one, while keywords, brands and images are never
 * null but may be empty.
 */
data class SportsCompetitionFragment(
    val id: String,
    val title: String,
    val description: String?,
    val keywords: List<String>,
    val brands: List<Brand>,
    val images: List<Image>,
    val sports: List<Sport>?
) : GraphQlFragment {

    /**
     * Every brand carries a logo, but logoOpacity may be null.
     */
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

    data class Sport(
        val id: String,
        val title: String
    )

}
