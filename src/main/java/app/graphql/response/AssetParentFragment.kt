/*
 * Holds one parent asset read from a GraphQL response: its type name, id and title, plus a
 * nullable branch for each kind of parent whose own fields were selected. Each branch carries
 * genre wrappers that pair a type name with the shared GenreFragment, so Genre to Genre4 differ
 * only in which branch owns them.
 */
package app.graphql.response

import com.apollographql.apollo3.api.Fragment

data class AssetParentFragment(
    val __typename: String,
    val id: String,
    val title: String,
    val onSeries: OnSeries?,
    val onEpisode: OnEpisode?,
    val onMovie: OnMovie?,
    val onCompilation: OnCompilation?,
    val onCompilationItem: OnCompilationItem?
) : Fragment.Data {
  // Genre of a series
  data class Genre(
    val __typename: String,
    val _genreFragment: GenreFragment
  )

  // Genre of an episode
  data class Genre1(
    val __typename: String,
    val _genreFragment: GenreFragment
  )

  // Genre of a movie
  data class Genre2(
    val __typename: String,
    val _genreFragment: GenreFragment
  )

  // Genre of a compilation
  data class Genre3(
    val __typename: String,
    val _genreFragment: GenreFragment
  )

  // Genre of a compilation item
  data class Genre4(
    val __typename: String,
    val _genreFragment: GenreFragment
  )

  /**
   * The list is non-null, but any element in it may be null.
   */
  data class OnCompilation(
    val genres: List<Genre3?>
  )

  data class OnCompilationItem(
    val genres: List<Genre4?>
  )

  data class OnEpisode(
    val genres: List<Genre1?>
  )

  data class OnMovie(
    val genres: List<Genre2?>
  )

  data class OnSeries(
    val genres: List<Genre?>
  )
}
