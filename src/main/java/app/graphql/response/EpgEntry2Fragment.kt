/*
 * Holds the parsed fields of an entry together with its nested image, genre and age-rating data.
 * Each nested value keeps its own __typename beside the fragment it wraps.
 */
package app.graphql.response

import com.apollographql.apollo.api.Fragment
import de.ixviren.graphql.schema.fragment.AgeRatingFragment

data class EpgEntry2Fragment(
    val __typename: String,
    val id: String,
    val title: String,
    val secondaryTitle: String?,
    val images: List<Image?>,
    val epgGenres: List<EpgGenre>,
    val ageRating: AgeRating?
) : Fragment.Data {

    data class Image(
        val __typename: String,
        val _assetImageFragment: AssetImageFragment
    )

    data class EpgGenre(
        val __typename: String,
        val genreV2Fragment: GenreV2Fragment
    )

    data class AgeRating(
        val __typename: String,
        val ageRatingFragment: AgeRatingFragment
    )
}
