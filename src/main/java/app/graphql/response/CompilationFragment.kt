/*
 * Holds one compilation read from a GraphQL response: plain scalar fields plus lists and single
 * values of nested wrapper types. Each wrapper pairs a __typename string with one fragment object,
 * so the fragment's fields stay grouped under it instead of being copied onto the outer class.
 */
package app.graphql.response

import app.graphql.FeatureType
import app.graphql.MarkingType
import de.ixviren.graphql.schema.fragment.AgeRatingFragment

/**
 * Most list fields are non-null but may contain null elements, and markings alone may be null as a
 * whole.
 */
data class CompilationFragment(
    val __typename: String,
    val id: String,
    val title: String,
    val description: String?,
    val brands: List<Brand?>,
    val numberOfItems: Int?,
    val markings: List<MarkingType?>?,
    val path: String?,
    val productPlacement: Boolean?,
    val accentColors: List<AccentColor?>,
    val images: List<Image?>,
    val ageRating: AgeRating?,
    val genres: List<Genre?>,
    val trailer: Trailer?,
    val features: List<FeatureType?>
) : pb.t0_2 {
    data class Genre(
        val __typename: String,
        val _genreFragment: GenreFragment
    )

    data class Brand(
        val __typename: String,
        val brandFragment: BrandFragment
    )

    data class AgeRating(
        val __typename: String,
        val ageRatingFragment: AgeRatingFragment
    )

    data class Trailer(
        val __typename: String,
        val _extraFragment: ExtraFragment2
    )

    data class Image(
        val __typename: String,
        val _assetImageFragment: AssetImageFragment
    )

    data class AccentColor(
        val __typename: String,
        val _accentColorFragment: AccentColorFragment
    )
}
