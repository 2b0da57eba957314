/*
 * Holds the fields of one entry. Each image and each genre wraps a shared fragment next to its own
 * __typename.
 */
package app.graphql.response

import apollo.api.Fragment

public data class EpgEntryFragment(
  val __typename: String,
  val id: String,
  val title: String,
  val secondaryTitle: String?,
  val startDate: Long,
  val endDate: Long,
  val images: List<Image?>,
  val epgGenres: List<EpgGenre>?,
) : Fragment.Data {
  public data class Image(
    val __typename: String,
    val _assetImageFragment: AssetImageFragment,
  )

  public data class EpgGenre(
    val __typename: String,
    val genreV2Fragment: GenreV2Fragment,
  )
}
