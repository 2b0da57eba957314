/*
 * Maps a movie detail query result to a Movie by running MovieMapper2 on its fragment and adding
 * the bookmark flag.
 */
package app.mapper

import app.graphql.query.MovieDetailQuery
import app.model2.Movie
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

object MovieMapper3 : ObservableTransformer<MovieDetailQuery.Movie, Movie> {
  override fun apply(upstream: Observable<MovieDetailQuery.Movie>): ObservableSource<Movie> {
    // Lets Rx streams apply the same mapping to each emission.
    return upstream.map(::map)
  }

  fun map(movieResponse: MovieDetailQuery.Movie): Movie {
    return MovieMapper2.map(movieResponse.movieFragment)
      .copy(
        isBookmarked = movieResponse.isBookmarked,
      )
  }

}
