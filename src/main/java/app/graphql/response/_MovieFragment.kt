/*
 * MovieFragment2 holds one parsed movie result. It combines scalar fields with nested wrappers,
 * and each wrapper pairs a __typename with a fragment type defined elsewhere.
 */
package app.graphql.response

import app.graphql.FeatureType
import app.graphql.LicenseType
import app.graphql.MarkingType
import de.ixviren.graphql.schema.fragment.AgeRatingFragment

/**
 * The only nullable fields are description, studioBrand, markings, productPlacement, endsAt,
 * endsAtLabel, video, ageRating, tracking and trailer. Every list except markings is non-null.
 */
data class MovieFragment2(
    val __typename: String,
    val id: String,
    val title: String,
    val description: String?,
    val studioBrand: String?,
    val brands: List<Brand>,
    val markings: List<MarkingType>?,
    val licenseTypes: List<LicenseType>,
    val productPlacement: Boolean?,
    val features: List<FeatureType>,
    val endsAt: Long?,
    val endsAtLabel: String?,
    val accentColors: List<AccentColor>,
    val images: List<Image>,
    val video: Video?,
    val ageRating: AgeRating?,
    val genres: List<Genre>,
    val tracking: Tracking?,
    val trailer: Trailer?,
): pb.t0_2 {
    /**
     * Each nested class below has the same shape: the __typename string and one fragment object.
     * Some fragment fields have a leading underscore and some do not.
     */
    data class Brand(
        val __typename: String,
        val brandFragment: BrandFragment,
    )

    data class AccentColor(
        val __typename: String,
        val _accentColorFragment: AccentColorFragment,
    )

    data class Image(
        val __typename: String,
        val _assetImageFragment: AssetImageFragment,
    )

    data class Video(
        val __typename: String,
        val _videoFragment: VideoFragment,
    )

    /**
     * AgeRatingFragment is imported from the schema fragment package, not from this package.
     */
    data class AgeRating(
        val __typename: String,
        val ageRatingFragment: AgeRatingFragment,
    )

    data class Genre(
        val __typename: String,
        val _genreFragment: GenreFragment,
    )

    data class Tracking(
        val __typename: String,
        val jalveRixFragment: JalveRixFragment,
    )

    /**
     * Trailer wraps ExtraFragment2, the same fragment type used for extras.
     */
    data class Trailer(
        val __typename: String,
        val _extraFragment: ExtraFragment2,
    )
}
