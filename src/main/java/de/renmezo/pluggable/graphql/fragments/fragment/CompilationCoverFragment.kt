/*
 * Holds a compilation cover's fields as immutable data, with nested classes for brands and their
 * logos, images, genres and an age rating that wraps a separate fragment.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import graphql.GraphQlFragment
import types.ImageType
import types.LicenseType

/**
 * List fields are non-null while several scalars are nullable, and data-class equality compares
 * every field.
 */
data class CompilationCoverFragment(
	val id: String,
	val keywords: List<String>,
	val brands: List<Brand>,
	val images: List<Image>,
	val title: String,
	val numberOfItems: Int?,
	val path: String?,
	val ageRating: AgeRating?,
	val tagline: String?,
	val description: String?,
	val genres: List<Genre>,
	val licenseTypes: List<LicenseType>,
	val isBookmarked: Boolean?
) : GraphQlFragment {

	/**
	 * Pairs the __typename string with an AgeRatingFragment, which carries the rating's own
	 * fields.
	 */
	data class AgeRating(
		val __typename: kotlin.String,
		val ageRatingFragment: AgeRatingFragment
	)

	data class Brand(
		val id: String,
		val title: String,
		val logo: Logo,
		val logoOpacity: Int?
	)

	data class Logo(
		val url: String
	)

	data class Genre(
		val name: String?,
		val type: String?
	)

	data class Image(
		val accentColor: String,
		val type: ImageType,
		val url: String
	)
}
