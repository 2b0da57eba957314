/*
 * Models one episode record: scalar values sit directly on EpisodeFragment, while nested objects
 * are wrappers pairing a __typename string with a fragment type that holds their fields. Season
 * and Series instead carry their fields inline, and Series nests its own wrappers.
 */
package app.graphql.response

import de.ixviren.graphql.schema.fragment.AgeRatingFragment
import apollo.api.t0_2
import app.graphql.FeatureType
import app.graphql.LicenseType
import app.graphql.MarkingType

/**
 * Markings is the only nullable list, so null there is distinct from an empty list.
 */
@Suppress("Unused")
data class EpisodeFragment(
    val __typename: String,
    val id: String,
    val title: String,
    val airdate: Long?,
    val description: String?,
    val studioBrand: String?,
    val images: List<Image>,
    val video: Video?,
    val licenseTypes: List<LicenseType>,
    val ageRating: AgeRating?,
    val brands: List<Brand>,
    val genres: List<Genre>,
    val tracking: Tracking?,
    val productPlacement: Boolean?,
    val markings: List<MarkingType>?,
    val number: Int?,
    val season: Season?,
    val series: Series?,
    val endsAt: Long?,
    val endsAtLabel: String?,
) : t0_2 {

    /**
     * Only id is required, so a season without a number still carries its id.
     */
    data class Season(
        val id: String,
        val number: Int?,
    )

    /**
     * All three lists here are non-null; trailer is the only optional field.
     */
    data class Series(
        val id: String,
        val title: String,
        val accentColors: List<AccentColor>,
        val images: List<Image1>,
        val trailer: Trailer?,
        val features: List<FeatureType>,
    )

    /**
     * Nullable on the episode, so an episode may carry no video at all.
     */
    data class Video(
        val __typename: String,
        val _videoFragment: VideoFragment,
    )

    data class Trailer(
        val __typename: String,
        val _extraFragment: ExtraFragment2,
    )

    /**
     * Used for the episode's images.
     */
    data class Image(
        val __typename: String,
        val _assetImageFragment: AssetImageFragment,
    )

    data class Brand(
        val __typename: String,
        val brandFragment: BrandFragment,
    )

    data class Genre(
        val __typename: String,
        val _genreFragment: GenreFragment,
    )

    data class Tracking(
        val __typename: String,
        val jalveRixFragment: JalveRixFragment,
    )

    data class AccentColor(
        val __typename: String,
        val _accentColorFragment: AccentColorFragment,
    )

    /**
     * Same shape as Image but a distinct type, used only for Series images.
     */
    data class Image1(
        val __typename: String,
        val _assetImageFragment: AssetImageFragment,
    )

    data class AgeRating(
        val __typename: String,
        val ageRatingFragment: AgeRatingFragment,
    )
}
