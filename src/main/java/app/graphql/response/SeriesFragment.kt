/*
 * Immutable holder for a series response, where required scalars such as id and title sit beside
 * nullable ones. brands, languages, accentColors, images, genres, ageRating and trailer use nested
 * wrapper classes. Most of these wrappers pair a __typename with one fragment object, while
 * Language carries only a nullable name.
 */
package app.graphql.response

import app.graphql.MarkingType
import de.ixviren.graphql.schema.fragment.AgeRatingFragment

/**
 * List elements are nullable even where the list itself is not; for example, brands is
 * List<Brand?>, so callers must handle null entries.
 */
data class SeriesFragment(
    val __typename: String,
    val id: String,
    val title: String,
    val description: String?,
    val brands: List<Brand?>,
    val numberOfSeasons: Int?,
    val markings: List<MarkingType?>?,
    val copyrights: List<String?>,
    val path: String?,
    val productPlacement: Boolean?,
    val languages: List<Language?>,
    val accentColors: List<AccentColor?>,
    val images: List<Image?>,
    val ageRating: AgeRating?,
    val genres: List<Genre?>,
    val trailer: Trailer?
) : pb.t0_2 {
    data class Brand(val __typename: String, val brandFragment: BrandFragment)

    data class AgeRating(val __typename: String, val ageRatingFragment: AgeRatingFragment)

    data class Image(val __typename: String, val _assetImageFragment: AssetImageFragment)

    data class Trailer(val __typename: String, val _extraFragment: ExtraFragment2)

    data class AccentColor(val __typename: String, val _accentColorFragment: AccentColorFragment)

    data class Language(val name: String?)

    data class Genre(val __typename: String, val _genreFragment: GenreFragment)
}
